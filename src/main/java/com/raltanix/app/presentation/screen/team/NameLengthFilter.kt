package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.MutableState

/**
 * Accepts input only when its length is at most 30.
 */
class NameLengthFilter(
    private val `$name$delegate`: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        // Longer input is dropped whole, not truncated, so the old name stays. Length counts
        // UTF-16 units, so some emoji count as two.
        if (it.length <= 30) {
            `$name$delegate`.value = it
        }
    }
}
