package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * 选择图片action
 */
internal class PickImageAction2(
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>
) : () -> Unit {
    /**
     * The MIME filter limits the picker to images; results arrive as a Uri list.
     */
    override fun invoke() { imagePickerLauncher.launch("image/*") }
}
