/*
 * Shows the checkout notice in a snackbar, suspending until the snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

/**
 * 显示结账消息。
 */
internal suspend fun showCheckoutMessageAction(
    snackbarHostState: SnackbarHostState,
    texts: TextProvider
) {
    snackbarHostState.showSnackbar(texts.checkoutNotice)
}
