/*
 * String callback that stores every value it receives in the wrapped state, overwriting what was
 * there.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class FamilyLatinUpdater(
    private val familyLatin: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        familyLatin.value = it
    }
}
