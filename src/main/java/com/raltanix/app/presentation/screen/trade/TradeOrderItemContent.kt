/*
 * Renders one order row of the trade list and picks its layout from the shared isSelectionMode
 * flag. In selection mode the row gets a checkbox and the card's main action toggles selection.
 * Otherwise the card receives NavigateToOrderDetail. Both layouts give the actions they build the
 * same state holders for paging, loading flags, the order list, load errors, snackbar text and the
 * in-flight flag, so those actions work on the screen-wide state rather than on copies held by the
 * row.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem as TransactionInfo
import app.text.TradeScreenState

/**
 * The MutableState and MutableIntState holders are shared with the screen, so a write made through
 * any action built here is seen wherever that holder is read. Both items and deletableIds are
 * plain snapshots taken when this object is created.
 */
class TradeOrderItemContent(
    private val items: List<TransactionInfo>,
    private val isSelectionMode: MutableState<Boolean>,
    private val deletableIds: Set<Int>,
    private val selectedIds: MutableState<Set<Int>>,
    private val navController: NavController,
    private val tradeRepository: TradeRepository,
    private val scope: CoroutineScope,
    private val actionInFlight: MutableState<Boolean>,
    private val s: TradeScreenState,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionInfo>>,
    private val loadErrorMsg: MutableState<String>,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index]
        val type = item.type
        // The type is matched by exact, case-sensitive comparison, so "Sell" or any unknown value
        // gives false. isSell is the flag OrderCard receives.
        val isSell = type == "sell"
        val isBuy = type == "buy"
        // Read from MutableState during composition, so flipping the mode recomposes the row into
        // the other layout.
        if (isSelectionMode.value) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A row whose id is not deletable still shows its checkbox and checked state, but
                // the checkbox is disabled.
                val contains = deletableIds.contains(item.id)
                val checked = selectedIds.value.contains(item.id)
                Checkbox(
                    checked = checked,
                    onCheckedChange = SelectionToggle(selectedIds, item),
                    enabled = contains
                )
                // weight(1f) is available inside the Row scope and lets the card fill the width
                // left after the checkbox. ConfirmReceiptAction3 is used here, whereas the
                // non-selection layout uses ConfirmReceiptAction4.
                OrderCard(
                    item,
                    ToggleSelectionAction(deletableIds, item, selectedIds),
                    Modifier.weight(1f),
                    isSell,
                    ShipOrderNavAction(item, navController),
                    ConfirmReceiptAction3(currentPage, loadToken, tabIndex, actionInFlight, snackMsg, isLoading, isLoadingMore, hasMore, orders, loadErrorMsg, item, tradeRepository, s, scope),
                    { ReloadOrdersAction(currentPage, loadToken, tabIndex, actionInFlight, snackMsg, isLoading, isLoadingMore, hasMore, orders, loadErrorMsg, item, tradeRepository, s, scope) },
                    RefreshOrdersAction2(currentPage = currentPage, loadToken = loadToken, tabIndex = tabIndex, actionInFlight = actionInFlight, snackMsg = snackMsg, isLoading = isLoading, isLoadingMore = isLoadingMore, hasMore = hasMore, orders = orders, loadErrorMsg = loadErrorMsg, firstOrder = item, tradeRepository = tradeRepository, s = s, scope = scope)
                )
            }
        } else {
            // A plain Modifier leaves the card at its own default size. The reload lambda builds a
            // new ReloadOrdersAction for this row's item on each call, while RefreshOrdersAction2
            // is built once per composition with the item passed as firstOrder.
            OrderCard(
                item,
                NavigateToOrderDetail(item, navController),
                Modifier,
                isSell,
                NavigateToShipOrder(item, navController),
                ConfirmReceiptAction4(currentPage, loadToken, tabIndex, actionInFlight, snackMsg, isLoading, isLoadingMore, hasMore, orders, loadErrorMsg, item, tradeRepository, s, scope),
                { ReloadOrdersAction(currentPage, loadToken, tabIndex, actionInFlight, snackMsg, isLoading, isLoadingMore, hasMore, orders, loadErrorMsg, item, tradeRepository, s, scope) },
                RefreshOrdersAction2(currentPage = currentPage, loadToken = loadToken, tabIndex = tabIndex, actionInFlight = actionInFlight, snackMsg = snackMsg, isLoading = isLoading, isLoadingMore = isLoadingMore, hasMore = hasMore, orders = orders, loadErrorMsg = loadErrorMsg, firstOrder = item, tradeRepository = tradeRepository, s = s, scope = scope)
            )
        }
    }
}
