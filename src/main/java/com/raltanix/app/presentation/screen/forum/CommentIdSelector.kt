/*
 * Maps a comment to its id, or to 0 when the id is null.
 */
package com.raltanix.app.presentation.screen.forum

import app.model.ForumComment

object CommentIdSelector : (ForumComment) -> Int {
    override operator fun invoke(comment: ForumComment): Int {
        return comment.id ?: 0
    }
}
