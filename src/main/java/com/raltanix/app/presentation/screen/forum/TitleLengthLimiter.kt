/*
 * Writes an edit to title only if it has 50 characters or fewer; a 51-character edit is dropped.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState

internal class TitleLengthLimiter(private val title: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.length <= 50) title.value = it
    }
}
