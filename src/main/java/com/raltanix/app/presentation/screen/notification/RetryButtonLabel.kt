/*
 * Picks the footer button text: the retry label after a failed load, and the load-more label
 * otherwise.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.text.TextProvider

class RetryButtonLabel(
    private val loadError: MutableState<Boolean>,
    private val textProvider: TextProvider,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Reading loadError.value during composition makes the label recompose when the flag
        // changes.
        Text(if (loadError.value) textProvider.retryLabel() else textProvider.loadMoreLabel())
    }
}
