/*
 * Holds the forum list screen's Compose-observable state and runs its network calls in
 * viewModelScope. loadPosts fetches pages of 20 posts and either replaces or appends to posts,
 * then updates the paging flags. toggleLike patches one post from the server reply. publishPost
 * creates a post through submitPost, uploads its images, and reloads page 1 once every image is
 * in. submitReply and the purchase dialog fields handle purchase intents.
 */
package com.raltanix.app.presentation.screen.forum

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ForumPost
import app.model.CreatePostRequest
import app.image.toUploadPart
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.launch
import logging.Logger

class ForumListViewModel : ViewModel() {
    var initialLoaded: Boolean = false

    // UI 状态
    var posts by mutableStateOf<List<ForumPost>>(emptyList())
    var isLoading by mutableStateOf(false)
    var isLoadingMore by mutableStateOf(false)
    var hasMore by mutableStateOf(true)
    /**
     * Starts at 1. A reset sets it back to 1, and an append sets it to the page just loaded.
     */
    var currentPage by mutableIntStateOf(1)
    var errorMessage by mutableStateOf<String?>(null)

    // 发布
    private val submitting = mutableStateOf(false)
    val isSubmitting: Boolean get() = submitting.value
    var composerText by mutableStateOf("")
    private val composerShown = mutableStateOf(false)
    val composerVisible: Boolean get() = composerShown.value
    // ids of the posts that the user has sent a purchase intent for
    val attachments = mutableStateOf<Set<Int>>(emptySet())
    var purchaseDialogPostId by mutableStateOf<Int?>(null)
    var purchasePrice by mutableStateOf("")

    val deleteTargetId = mutableStateOf<Int?>(null)

    val searchQuery = mutableStateOf("")

    fun isComposerVisible(): Boolean = composerVisible

    /**
     * 加载指定页的帖子数据
     */
    fun loadPosts(page: Int, reset: Boolean) {
        // A reset turns hasMore back on before the request, so a list that had ended can page
        // again.
        if (reset) {
            isLoading = true; hasMore = true
        } else {
            isLoadingMore = true
        }
        viewModelScope.launch {
            try {
                errorMessage = null
                val response = ApiClient.getApiService().getForumPosts(page, 20)
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    val items = data?.items ?: emptyList()
                    if (reset) {
                        // Posts repeated across pages are dropped by postId, and the first copy is
                        // kept.
                        posts = items.distinctBy { it.postId }
                        currentPage = 1
                    } else {
                        posts = (posts + items).distinctBy { it.postId }
                        currentPage = page
                    }
                    val totalPages = data?.pages ?: 1
                    // With pages = 3, loading page 2 leaves hasMore true and page 3 sets it false.
                    // A missing body counts as one page.
                    hasMore = page < totalPages
                    // Started as its own coroutine so the list update does not wait for the
                    // purchase-intent check.
                    viewModelScope.launch { checkPurchaseIntents(items, this@ForumListViewModel) }
                } else {
                    errorMessage = "加载失败 (${response.message()})"
                }
            } catch (e: Exception) {
                Logger.error(e, "loadPosts failed")
                // After an exception, paging stops until a reset load sets hasMore again.
                hasMore = false
                errorMessage = "加载失败，请检查网络后重试"
            }
            // Both flags are cleared on success, on an error response, and after a caught
            // exception.
            isLoading = false
            isLoadingMore = false
        }
    }

    fun setSubmitting(value: Boolean) { submitting.value = value }
    fun setComposerVisible(value: Boolean) { composerShown.value = value }


    /**
     * 提交帖子
     */
    suspend fun submitPost(force: Boolean): Int? {
        val title = composerText.trim()
        // Blank text is rejected unless force is set, which publishPost does when images are
        // attached.
        if (title.isBlank() && !force) return null
        setComposerVisible(true)
        return try {
            val response = ApiClient.getApiService().createForumPost(
                CreatePostRequest("分享你的发现", if (title.isBlank()) "分享图片发现" else title)
            )
            if (response.isSuccessful) response.body()?.data?.postId else null
        } catch (e: Exception) {
            Logger.error(e, "submitPost failed")
            null
        }
    }

    /**
     * 点赞/取消点赞帖子
     */
    fun toggleLike(postId: Int, isCurrentlyLiked: Boolean) {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().likeForumPost(postId)
                if (response.isSuccessful) {
                    val serverLiked = response.body()?.likeData?.likedStatus
                    // If the server omits the status, the caller's state is flipped. If it omits
                    // the total, the old count is kept.
                    val newLiked = serverLiked ?: !isCurrentlyLiked
                    val newCount = response.body()?.likeData?.likeTotal
                    posts = posts.map { post ->
                        if (post.postId == postId) post.copy(
                            isLiked = newLiked,
                            likeCount = newCount ?: post.likeCount
                        ) else post
                    }
                }
            } catch (e: Exception) {
                // failures are ignored; the list keeps its previous state
            }
        }
    }

    /**
     * Publishes the composer's text (unless pendingPostId says it is already published), then
     * uploads the images. Returns the post id while some images are still left, else null; throws
     * IllegalStateException when the post could not be created.
     */
    suspend fun publishPost(context: Context, uris: List<Uri>, pendingPostId: Int?): Int? {
        setSubmitting(true)
        try {
            // An existing pendingPostId skips creation, so a retry does not make a second post.
            val postId = pendingPostId ?: submitPost(uris.isNotEmpty()) ?: throw IllegalStateException("post not created")
            val remaining = uris.filterNot { uri ->
                val upload = toUploadPart(context, uri, "file", "forum_post_${postId}_${System.currentTimeMillis()}.jpg")
                    ?: return@filterNot false
                try {
                    val response = ApiClient.getApiService().uploadForumPostImage(postId, upload.part)
                    response.isSuccessful && response.body()?.success == true
                } catch (e: Exception) {
                    false
                } finally {
                    // The temporary file is deleted whether the upload succeeded, failed or threw.
                    upload.file.delete()
                }
            }
            // For example, with 3 images and 1 failure, the id is returned and the composer stays
            // open for another call.
            if (remaining.isNotEmpty()) return postId
            composerText = ""
            setComposerVisible(false)
            loadPosts(1, true)
            return null
        } finally {
            // Runs even when creation throws, so isSubmitting never stays stuck at true.
            setSubmitting(false)
        }
    }

    /** Sends a purchase intent for the post, with the offered price when one was typed. */
    fun submitReply(postId: Int, offerPrice: Double?, onResult: (Boolean, String) -> Unit) {
        // Runs in viewModelScope, so onResult is not called if the view model is cleared first.
        viewModelScope.launch { expressPurchaseCoroutine(postId, offerPrice, this@ForumListViewModel, onResult) }
    }
}
