package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PickImageAction(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>
) {
    operator fun invoke() {
        imagePickerLauncher.launch("image/*")
    }
}
