/*
 * Renders the order list's load-more row: an outlined button centred in a full-width box with 8dp
 * padding, with ActionButtonContent2 as its label. The class keeps the paging counters, loading
 * flags, order list, error text, repository and coroutine scope only to hand them on. A click runs
 * a LoadNextPageAction2 built from all of them.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import util.ComposeHelpers
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope

/** 加载更多按钮 */
class OrderListContent2(
    private val currentPage: MutableIntState,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionInfo>>,
    private val loadErrorMsg: MutableState<String>,
    private val tradeRepository: TradeRepository,
    private val s: TextProvider,
    private val scope: CoroutineScope
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) = ComposeHelpers.emit(composer, changed) {
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            // The arguments follow the same order as this class's constructor, so adding a field
            // means updating both lists. A new action object is made on each composition of the
            // row.
            OutlinedButton(onClick = LoadNextPageAction2(
                currentPage, loadToken, tabIndex, isLoading, isLoadingMore, hasMore,
                orders, loadErrorMsg, tradeRepository, s, scope)) {
                ActionButtonContent2(s)
            }
        }
    }
}
