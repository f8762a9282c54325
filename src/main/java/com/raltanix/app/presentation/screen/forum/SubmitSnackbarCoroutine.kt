/*
 * Suspends while a snackbar shows the provider's submit-hint text, and returns once that snackbar
 * is dismissed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

/**
 * 提交时在协程中显示 Snackbar 提示。
 */
internal suspend fun showSubmitSnackbar(
    snackbarHost: SnackbarHostState,
    viewModel: TextProvider,
) {
    snackbarHost.showSnackbar(viewModel.submitHintText())
}
