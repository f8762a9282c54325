package com.raltanix.app.presentation.screen.profile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Opens the image picker when the upload hint text below the avatar is clicked.
 */
internal class AvatarImagePickerTap(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {

    override fun invoke() {
        // Same launch as the avatar circle click, so both entry points pick images the same way.
        imagePickerLauncher.launch("image/*")
    }
}
