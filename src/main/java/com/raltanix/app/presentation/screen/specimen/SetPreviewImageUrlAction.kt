/*
 * Copies currentFull into the preview state only when it is neither null nor blank; otherwise the
 * existing preview value is left as it was.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class SetPreviewImageUrlAction(
    private val previewImageUrl: MutableState<String?>,
    private val currentFull: String?
) : () -> Unit {

    override fun invoke() {
        if (!currentFull.isNullOrBlank()) {
            previewImageUrl.value = currentFull
        }
    }
}
