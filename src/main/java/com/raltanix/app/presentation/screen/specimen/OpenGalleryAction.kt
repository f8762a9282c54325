package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Opens the content picker for any image MIME type; the launcher's result is a list of Uris.
 */
internal class OpenGalleryAction(
    private val galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
) : () -> Unit {
    override fun invoke() {
        galleryLauncher.launch("image/*")
    }
}
