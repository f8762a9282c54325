/*
 * Stores each edit of the family name and resets generatedUrl to an empty string on every change.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class FamilyNameChangeHandler(
    private val familyName: MutableState<String>,
    private val generatedUrl: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        familyName.value = v
        generatedUrl.value = ""
    }
}
