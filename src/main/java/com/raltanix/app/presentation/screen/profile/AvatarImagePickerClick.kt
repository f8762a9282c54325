package com.raltanix.app.presentation.screen.profile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Opens the image picker when the avatar circle is clicked.
 */
internal class AvatarImagePickerClick(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {

    override fun invoke() {
        // The MIME pattern limits the picker to images of any subtype; the result URI may be null.
        imagePickerLauncher.launch("image/*")
    }
}
