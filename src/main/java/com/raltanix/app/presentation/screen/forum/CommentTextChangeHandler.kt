/*
 * Copies edited text into the view model's composer text unless it exceeds 500 characters.
 */
package com.raltanix.app.presentation.screen.forum

class CommentTextChangeHandler(
    private val vm: ForumListViewModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        if (p1.length <= 500) {
            vm.composerText = p1
        }
    }
}
