/*
 * Builds lazy-list content: one item per selected image, then a picker item while fewer than nine
 * images are selected. Instances are passed wherever LazyListScope content is expected.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.text.TextProvider

/**
 * 已选图片 + 添加按钮的横滑列表内容
 */
internal class SelectedImagesRow(
    private val selectedUris: MutableState<List<Uri>>,
    private val viewModel: TextProvider,
    private val imagePickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // One snapshot drives both count and contentType. For example, three URIs give items 0–2
        // and then the picker, while nine give no picker.
        val uris = selectedUris.value

        scope.items(
            count = uris.size,
            contentType = { uris.getOrNull(it) }
        ) { index ->
            SelectedImageItem(uris, selectedUris, viewModel)(this, index)
        }

        // 最多 9 张图片，未满时显示添加按钮
        if (selectedUris.value.size < 9) {
            scope.item {
                ImagePickerItem(imagePickerLauncher, viewModel)(this)
            }
        }
    }
}
