/*
 * Publishes a forum post from the composer panel, then uploads its images one by one against the
 * returned post id. The pending id and the URI list are state owned by the caller, so a later call
 * resumes with the images still left.
 */
package com.raltanix.app.presentation.screen.forum

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import app.image.toUploadPart
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar
import app.text.TextProvider
import kotlin.coroutines.cancellation.CancellationException

suspend fun submitFromPanel(
    vm: ForumListViewModel,
    hasImages: Boolean,
    snackbarHost: SnackbarHostState,
    s: TextProvider,
    pendingPostId: MutableState<Int?>,
    postUris: MutableState<List<Uri>>,
    context: Context
) {
    try {
        // 正文和图片属于两个阶段：第一阶段先拿到 postId，第二阶段再逐张补传。
        // 这样即使图片失败，正文仍然已经发布，用户可以重试剩余图片。
        val postId = pendingPostId.value ?: vm.submitPost(hasImages) ?: run {
            snackbarHost.showSnackbar(s.text620)
            return
        }
        pendingPostId.value = postId

        // Each URI is turned into an upload part with a time-stamped file name. A URI that cannot
        // be converted returns false and counts as failed.
        val remaining = postUris.value.toList().partitionSuspend(
            onMatched = { uploaded -> postUris.value -= uploaded },
            predicate = { uri ->
                val upload = toUploadPart(context, uri, "file", "forum_post_${postId}_${System.currentTimeMillis()}.jpg")
                    ?: return@partitionSuspend false
                try {
                    val response = ApiClient.apiService.uploadForumPostImage(postId, upload.part)
                    // A null body or a false success flag counts as a failed upload, just like an
                    // HTTP error.
                    response.isSuccessful && response.body()?.success == true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    false
                } finally {
                    // 上传结束后删除临时文件
                    upload.file.delete()
                }
            }
        )
        postUris.value = remaining
        if (remaining.isEmpty()) {
            // 只有全部图片确认成功后才清空草稿，否则保持 pendingPostId 不变，后续提交
            // 仍然会补传到同一篇帖子。
            pendingPostId.value = null
            vm.setSubmitting(false)
            vm.composerText = ""
            vm.setComposerVisible(false)
            vm.loadPosts(page = 1, reset = true)
            snackbarHost.showSnackbar(s.text159 + s.text323)
        } else {
            // The warning reports how many images are still left to upload.
            showAppSnackbar(
                snackbarHost,
                "正文已发布，${remaining.size} 张图片未上传；可重试剩余图片",
                tone = SnackbarTone.Warning
            )
        }
    } finally {
        // Runs on every exit, including the early return, errors and cancellation.
        vm.setComposerVisible(false)
    }
}
