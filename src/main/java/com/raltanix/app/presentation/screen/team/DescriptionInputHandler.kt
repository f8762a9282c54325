/*
 * Edit callback that stores a new description only when it is at most 200 characters.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.MutableState

/** 说明输入：超过 200 字的内容不接受 */
class DescriptionInputHandler(private val descriptionState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // A longer value is dropped whole, not truncated.
        if (it.length <= 200) descriptionState.value = it
    }
}
