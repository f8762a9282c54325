/*
 * Binds a post id to a click callback so it can be passed as a no-argument action.
 */
package com.raltanix.app.presentation.screen.forum

class PostClickAction(private val postId: Int, private val onClick: (Int) -> Unit) : () -> Unit { override fun invoke() = onClick(postId) }
