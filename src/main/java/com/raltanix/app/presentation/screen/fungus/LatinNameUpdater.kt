/*
 * A function object that overwrites the given state with every string passed in, unchanged.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.MutableState

/**
 * 拉丁名更新回调：把输入的内容写入拉丁名状态。
 */
class LatinNameUpdater(
    private val inputLatinName: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        inputLatinName.value = p1
    }
}
