package com.raltanix.app.presentation.screen.analysis

import androidx.compose.runtime.Composable
import app.text.LocalStrings
import com.raltanix.app.presentation.component.showEmptyState

/** The card an analysis shows when it has no data. */
@Composable
fun EmptyCard() = showEmptyState(title = LocalStrings.current.analysisEmptyText)

/** A failed load: the message and a retry button. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) =
    showEmptyState(title = message, actionText = LocalStrings.current.retry, onActionClick = onRetry)
