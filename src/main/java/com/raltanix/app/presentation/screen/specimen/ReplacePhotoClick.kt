/*
 * Records which image is being replaced before opening the picker with an any-image filter, so the
 * target is set before any picked result can arrive.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingImage

/** 点击替换：记住要替换的照片并打开图片选择器。 */
internal fun replacePhotoClick(
    image: PendingImage,
    pendingReplacementLauncher: ManagedActivityResultLauncher<String, Uri>,
    replacingPhoto: MutableState<PendingImage?>,
) {
    replacingPhoto.value = image
    pendingReplacementLauncher.launch("image/*")
}
