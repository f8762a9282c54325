/*
 * Sets the preview photo URL only when fullUrl is non-null and not blank; otherwise the previous
 * value stays.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class SetPreviewUrlAction(
    private val fullUrl: String?,
    private val previewPhotoUrl: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        if (!fullUrl.isNullOrBlank()) previewPhotoUrl.value = fullUrl
    }
}
