/*
 * Click callback that forwards its possibly null author id to the author-click handler.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 点击作者action
 */
internal class AuthorClickAction(
    private val onAuthorClick: ((Int?) -> Unit),
    private val authorId: Int?
) : () -> Unit {
    override fun invoke() { onAuthorClick.invoke(authorId) }
}
