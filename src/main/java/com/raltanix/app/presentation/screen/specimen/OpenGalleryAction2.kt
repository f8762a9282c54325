package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenGalleryAction2(
    private val galleryLauncher: ManagedActivityResultLauncher<
        String,
        List<Uri>,
    >,
) : () -> Unit {
    override fun invoke() {
        // MIME filter accepting any image type; results come back as a list of Uris.
        galleryLauncher.launch("image/*")
    }
}
