/*
 * Deletes a forum post through the API service and reports the outcome to onResult as a flag and a
 * message. An exception while sending the request, or while reading the response, reports the
 * network-error message.
 */
package com.raltanix.app.presentation.screen.forum

import com.raltanix.app.data.remote.ApiClient
import app.model.SimpleResponse

internal suspend fun deletePostCoroutine(postId: Int, viewModel: ForumListViewModel, onResult: (Boolean, String) -> Unit) {
    val response = try {
        ApiClient.getApiService().deleteForumPost(postId)
    } catch (e: Exception) {
        onResult(false, "网络异常，请重试"); return
    }
    try {
        val body: SimpleResponse? = response.body()
        if (response.isSuccessful) {
            if (body?.isSuccess == true) {
                // Runs only for a 2xx reply whose body has isSuccess true. It reassigns a filtered
                // copy, which drops every post with this id.
                viewModel.posts = viewModel.posts.filter { it.postId != postId }
                onResult(true, "已删除")
            } else {
                onResult(false, body?.message ?: "删除失败")
            }
        } else {
            onResult(false, "删除失败")
        }
    } catch (e: Exception) {
        onResult(false, "网络异常，请重试")
    }
}
