package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import model.TradeItem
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
    private val snackbarMsg: MutableState<String?>,
    private val s: TextProvider,
    private val scope: CoroutineScope
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        intValue: Int
    ) {
        // Content is emitted unless the changed flags and composer.skipping both allow reusing the
        // previous output; in that case the group is skipped to its end instead.
        if ((intValue and 0x51) != 16 || !composer.skipping) {
            ComposeHelpers.emit(composer) { Box(
                modifier = Modifier.fillMaxWidth(1.0f).padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                // The action is rebuilt on each composition and receives the same state holders
                // this item was given, so its page, loading and list updates land in the screen's
                // state.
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
                // The button label is built from the same text provider as the rest of the item.
                val buttonContent = TextButtonContent4(s)
                val buttonLambda = composableLambda(currentComposer, -879606508, true, buttonContent)
                TextButton(btnExecutor) { buttonLambda(this, currentComposer, 0) }
            } }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
