/*
 * Stores new text into the content state only when it has 500 characters or fewer.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState

class ContentLengthLimiter(
    private val content: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (text.length <= 500) {
            content.value = text
        }
    }
}
