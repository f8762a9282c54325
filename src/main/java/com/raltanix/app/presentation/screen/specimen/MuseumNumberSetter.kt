/*
 * Builds an input callback that replaces the held museum number with each new string it receives.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private fun MuseumNumberSetter(museumNumber: MutableState<String>): (String) -> Unit = { input: String ->
    museumNumber.value = input
}
