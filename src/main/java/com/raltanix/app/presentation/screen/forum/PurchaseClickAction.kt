/*
 * Click callback that sends its post id to the purchase handler only when no purchase intent is
 * recorded.
 */
package com.raltanix.app.presentation.screen.forum

/**
 * 购买action
 */
internal class PurchaseClickAction(
    private val hasPurchaseIntent: Boolean,
    private val onPurchaseClick: (Int) -> Unit,
    private val postId: Int
) : () -> Unit {
    override fun invoke() {
        // When hasPurchaseIntent is true, the click is silently ignored.
        if (!hasPurchaseIntent) {
            onPurchaseClick.invoke(postId)
        }
    }
}
