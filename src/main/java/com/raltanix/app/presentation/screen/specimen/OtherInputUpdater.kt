/*
 * String callback that copies every received value into the wrapped Compose state, overwriting the
 * old one.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class OtherInputUpdater(
    private val inputOther: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        inputOther.value = it
    }
}
