/*
 * Composable list item that centres a text button in a full-width box padded 4 dp. Its click
 * handler is a LoadMoreOrdersAction that receives the screen's page counter, loading flags,
 * hasMore flag, item list, snackbar message state, the text provider and the coroutine scope. This
 * item only passes those states through, so what a click does is decided by that action. The
 * states given here must be the same instances the list reads, or updates made by the action will
 * not show.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.model.TradeItem
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * 放置"加载更多"按钮的列表项。
 */
class TradeListLoadMoreItem(
    private val currentPage: MutableIntState,
    private val isLoadingMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val items: MutableState<List<TradeItem>>,
    private val snackbarMsg: MutableState<String>,
    private val s: TextProvider,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke() {
        run {
            Box(
                modifier = Modifier.fillMaxWidth(1.0f).padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // A new action object is built each time the box composes, each one holding the
                // same state references.
                val btnExecutor = LoadMoreOrdersAction(
                    currentPage = currentPage,
                    isLoadingMore = isLoadingMore,
                    isLoading = isLoading,
                    hasMore = hasMore,
                    items = items,
                    snackbarMsg = snackbarMsg,
                    s = s,
                    scope = scope
                )
                // The button label comes from TextButtonContent4, built with the text provider and
                // applied to the button's row scope.
                TextButton(btnExecutor) { TextButtonContent4(s)(this) }
            } }
    }
}
