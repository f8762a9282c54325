/*
 * Draws one row of a lazy forum list. It looks up the post at the given index and shows a card
 * whose callbacks send likes, comments, navigation, purchase and delete requests to the view
 * model, the nav controller and the two shared delete states. Before drawing, it records in the
 * change flags whether the item scope and the index changed, and it reuses the previous output
 * when neither did and the composer is skipping. The delete callback gets the post together with
 * both MutableState holders, which the caller also holds.
 */
package com.raltanix.app.presentation.screen.forum

import util.ComposeHelpers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.ForumPost

class ForumPostItemContent(
    private val items: List<ForumPost>,
    private val currentUserId: Int?,
    private val isAdmin: Boolean,
    private val vm: ForumListViewModel,
    private val navController: androidx.navigation.NavController,
    private val deletingPostDelegate: MutableState<Boolean>,
    private val deleteTargetDelegate: MutableState<ForumPost?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed

        // An empty slot means the caller did not say whether the scope changed, so the composer is
        // asked: 4 marks it changed, 2 marks it unchanged.
        if (changed and 14 == 0) {
            flags = flags or if (composer.changed(lazyItem)) 4 else 2
        }

        // The index slot works the same way: for example, changed = 0 with an unchanged index adds
        // 0x10.
        if (flags and 0x70 == 0) {
            flags = flags or if (composer.changed(index)) 0x20 else 0x10
        }

        // Only when the slots read as unchanged and the composer is skipping is the row left as it
        // was; the replaceable group below is then never opened.
        if (flags and 0x2DB == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val post = items[index]

            // This group must be closed by the endReplaceableGroup call after the card, on every
            // path that opens it.
            composer.startReplaceableGroup(1419699226)

            // Admins may delete any post; everyone else may delete only posts whose author id
            // matches the current user id.
            val isOwnerPost =
                post.authorUser?.authorId == currentUserId || isAdmin

            // For hasPurchaseIntent, a post with a null id is looked up as 0 in the attachments
            // set.
            ComposeHelpers.emit(composer) { PostCard(
                post = post,
                onLikeClick = ToggleForumPostLambda(vm),
                onCommentClick = NavigateToPostDetailLambda(navController),
                onClick = OpenPostDetailAction(navController),
                onAuthorClick = NavigateToUserPosts(navController),
                onPurchaseClick = ResetSearchAndPage(vm),
                hasPurchaseIntent = vm.attachments.value.contains(
                    post.postId ?: 0
                ),
                canDelete = isOwnerPost,
                onDeleteClick = DeletePostDismiss(
                    post,
                    deletingPostDelegate,
                    deleteTargetDelegate
                ),
            ) }

            composer.endReplaceableGroup()
        }
    }
}
