package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ForumPost
import app.model.CreatePostRequest
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.launch
import logging.Logger

class ForumListViewModel : ViewModel() {
    var hasLoaded: Boolean = false

    // UI 状态
    @JvmField
    val posts = mutableStateOf<List<ForumPost>>(emptyList())
    val isLoading = mutableStateOf(false)
    val isRefreshing = mutableStateOf(false)
    val hasMore = mutableStateOf(true)
    val currentPage = mutableIntStateOf(1)
    val errorMessage = mutableStateOf<String?>(null)

    // 发布
    val isSubmitting = mutableStateOf(false)
    val draftContent = mutableStateOf("")
    val composerVisible = mutableStateOf(false)
    val attachments = mutableStateOf<Set<String>>(emptySet())

    val deleteTargetId = mutableStateOf<Int?>(null)

    val searchQuery = mutableStateOf("")

    fun getPosts(): List<ForumPost> = posts.value

    fun isComposerVisible(): Boolean = composerVisible.value

    /**
     * 加载指定页的帖子数据
     */
    fun loadPosts(page: Int, reset: Boolean) {
        // A reset shows the full loading state and re-enables paging. Appending only shows the
        // refresh indicator.
        if (reset) {
            isLoading.value = true; hasMore.value = true
        } else {
            isRefreshing.value = true
        }
        viewModelScope.launch {
            try {
                errorMessage.value = null
                // Requests 20 posts per page.
                val response = ApiClient.getApiService().getForumPosts(page, 20)
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    val items = data?.items ?: emptyList()
                    if (reset) {
                        // distinctBy keeps the first post with each postId, so on append a post
                        // already in the list wins over a repeat.
                        posts.value = items.distinctBy { it.postId }
                        // A reset always records page 1, whatever page was requested.
                        currentPage.intValue = 1
                    } else {
                        posts.value = (getPosts() + items).distinctBy { it.postId }
                        currentPage.intValue = page
                    }
                    val totalPages = data?.pages ?: 1
                    // A missing page count counts as 1. Page 3 of 5 leaves more to load, page 5 of
                    // 5 does not.
                    hasMore.value = page < totalPages
                    // Runs in its own coroutine, so the loading flags below are cleared without
                    // waiting for it.
                    viewModelScope.launch { checkPurchaseIntents(items, this@ForumListViewModel) }
                } else {
                    errorMessage.value = "加载失败 (${response.message()})"
                }
            } catch (e: Exception) {
                Logger.error(e, "loadPosts failed")
                // Stops further paging until a reset sets hasMore back to true.
                hasMore.value = false
                errorMessage.value = "加载失败，请检查网络后重试"
            }
            isLoading.value = false
            isRefreshing.value = false
        }
    }

    fun setSubmitting(value: Boolean) { isSubmitting.value = value }
    fun setComposerVisible(value: Boolean) { composerVisible.value = value }

    /**
     * 提交帖子
     */
    suspend fun submitPost(force: Boolean): Int? {
        val title = draftContent.value.trim()
        // A blank draft is rejected unless forced. A forced blank post is sent with fallback text.
        if (title.isBlank() && !force) return null
        setComposerVisible(true)
        return try {
            val response = ApiClient.getApiService().createForumPost(
                CreatePostRequest("分享你的发现", if (title.isBlank()) "分享图片发现" else title)
            )
            // Returns null on an HTTP error, a missing id or an exception.
            if (response.isSuccessful) response.body()?.data?.postId else null
        } catch (e: Exception) {
            Logger.error(e, "submitPost failed")
            null
        }
    }

    /**
     * 点赞/取消点赞帖子
     */
    fun likePost(postId: Int, isCurrentlyLiked: Boolean) {
        viewModelScope.launch {
            try {
                val response = ApiClient.getApiService().likeForumPost(postId)
                if (response.isSuccessful) {
                    val serverLiked = response.body()?.likeData?.likedStatus
                    // If the server omits the status, the local like state is flipped instead.
                    val newLiked = serverLiked ?: !isCurrentlyLiked
                    val newCount = response.body()?.likeData?.likeTotal
                    // Only the matching post changes, and it keeps its count when the server sends
                    // none.
                    posts.value = getPosts().map { post ->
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
}
