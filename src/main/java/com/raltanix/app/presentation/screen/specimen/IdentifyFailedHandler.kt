/*
 * Function object that stores the given message in the identifyFailed state, replacing any earlier
 * one.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class IdentifyFailedHandler(private val identifyFailed: MutableState<String>) : (String) -> Unit {
override operator fun invoke(message: String) {
identifyFailed.value = message
                }
}
