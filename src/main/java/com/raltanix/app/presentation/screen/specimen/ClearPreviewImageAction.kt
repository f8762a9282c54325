/*
 * Clears the shared preview image URL by writing null into its state whenever invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class ClearPreviewImageAction(
    private val previewImageUrl: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        previewImageUrl.value = null
    }
}
