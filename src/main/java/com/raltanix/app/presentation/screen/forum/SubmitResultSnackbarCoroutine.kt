/*
 * Suspends while a snackbar shows the provider's submit-result text, and returns once that
 * snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

/**
 * showSnackbar 内嵌于协程
 */
internal suspend fun showSubmitResultSnackbar(
    snackbarHost: SnackbarHostState,
    viewModel: TextProvider,
) {
    snackbarHost.showSnackbar(viewModel.submitResultText())
}
