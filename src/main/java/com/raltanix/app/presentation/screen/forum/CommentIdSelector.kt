package com.raltanix.app.presentation.screen.forum

import model.Comment

object CommentIdSelector : (Comment) -> Int {
    override operator fun invoke(comment: Comment): Int {
        // A null id maps to 0, so comments without an id all share 0.
        return comment.getIdValue() ?: 0
    }
}
