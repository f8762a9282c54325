/*
 * Builds a callback that resets the held preview URL to null when invoked.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState

/** 关闭图片查看器时清空预览 URL。 */
internal fun clearZoomedUrlAction(
    zoomedUrl: MutableState<String?>,
): () -> Unit {
    return { zoomedUrl.value = null }
}
