/*
 * Implements a one-argument function that stores each string it receives into the shared state it
 * was built with.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.MutableState

/**
 * 中文名更新回调：把输入的内容写入中文名状态。
 */
class ChineseNameUpdater(
    private val inputChineseName: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // The input is stored unchanged, so an empty string clears the name.
        inputChineseName.value = p1
    }
}
