/*
 * Sets the shared upload-banner-dismissed flag to true; calling it again leaves the state
 * unchanged.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class DismissUploadBannerAction(
    private val uploadBannerDismissed: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        uploadBannerDismissed.value = true
    }
}
