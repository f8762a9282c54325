/*
 * Returns a callback that clears both province and generatedUrl together in one call.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

fun ResetRegionAction(province: MutableState<String>, generatedUrl: MutableState<String>): () -> Unit {
    return {
        province.value = ""
        generatedUrl.value = ""
    }
}
