/*
 * Fills a lazy list from the current posts snapshot. Each post becomes one keyed and typed item. A
 * loading row is appended while the next page loads, and a closing item follows once paging has
 * ended.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.model.ForumPost
import app.text.TextProvider

class ForumLazyListContent(
    private val posts: MutableState<List<ForumPost>>,
    private val navController: NavController,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val s: TextProvider,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = posts.value
        scope.items(
            count = list.size,
            key = { index -> ForumItemKeyLambda(list)(index)!! },
            contentType = ForumItemContentTypeLambda(list),
            itemContent = forumItemContent(list, navController).let { content -> { index -> content(this, index) } }
        )
        if (isLoadingMore.value) {
            scope.item(content = ForumComposableSingletons.loadingLambda)
        }
        // With no more pages and zero posts, no closing item is added, so an empty list shows no
        // rows.
        if (!hasMore.value && list.isNotEmpty()) {
            scope.item { PostTitleItem2(s) }
        }
    }
}
