/*
 * Renders one order row inside a lazy list, in one of two layouts chosen by the shared
 * selection-mode flag. In selection mode the card sits beside a checkbox, and tapping the card
 * goes through a selection action instead of opening the order. Outside that mode, tapping the
 * card navigates to the trade detail. The paging and loading states (page, load token, tab, list,
 * flags and messages) are not read here; they are handed unchanged, with the repository, text
 * provider and coroutine scope, to the per-card action objects.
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
import app.model.TransactionItem
import app.text.TextProvider

/* 订单列表项：选择模式下左侧带 Checkbox（不可删除的订单禁用），
   点击卡片切换选中；否则点击卡片进入详情 */
class OrderItemContent(
    private val firstOrder: TransactionItem,
    private val isSelectionMode: MutableState<Boolean>,
    private val deletableIds: Set<Int>,
    private val selectedIds: MutableState<Set<Int>>,
    private val navController: NavController,
    private val tradeRepository: TradeRepository,
    private val scope: CoroutineScope,
    private val actionInFlight: MutableState<Boolean>,
    private val viewModel: TextProvider,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionItem>>,
    private val loadErrorMsg: MutableState<String>,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Each composition builds fresh action objects for the card callbacks, and every one of them
     * receives the same state holders that were passed to this class.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Only the exact lowercase value "sell" marks the viewer as seller; for example, type
        // "Sell" or "buy" gives isSeller = false.
        val typeKey = firstOrder.type
        val isSell = typeKey == "sell"
        val isBuy = typeKey == "buy"

        // Reading isSelectionMode.value here makes this item recompose and switch branches
        // whenever the flag changes.
        if (isSelectionMode.value) {
            // Selectability depends only on membership in deletableIds. An order with id 7 that is
            // not in the set still shows its checkbox, but disabled, and the checked mark still
            // follows selectedIds.
            val selectable = firstOrder.id in deletableIds
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked state comes from the current selectedIds set, so it updates after
                // any change to that state. The change callback gets the same selectedIds holder
                // and this order.
                Checkbox(
                    selectedIds.value.contains(firstOrder.id),
                    ToggleSelectedIdsLambda(selectedIds, firstOrder),
                    enabled = selectable
                )
                // weight(1f) lets the card fill the row width left after the checkbox. The card
                // click goes through ToggleSelectionAction, which also receives deletableIds.
                // Confirm and delete use ConfirmReceiptAction and LoadInitialOrdersAction here,
                // unlike the normal layout.
                OrderCard(
                    order = firstOrder,
                    onClick = ToggleSelectionAction(deletableIds, firstOrder, selectedIds),
                    modifier = Modifier
                        .weight(1f),
                    isSeller = isSell,
                    onShip = NavigateToShipOrderLambda(firstOrder, navController),
                    onConfirmReceive = ConfirmReceiptAction(
                        currentPage,
                        loadToken,
                        tabIndex,
                        actionInFlight,
                        snackMsg,
                        isLoading,
                        isLoadingMore,
                        hasMore,
                        orders,
                        loadErrorMsg,
                        firstOrder,
                        tradeRepository,
                        viewModel,
                        scope
                    ),
                    onCancel = { ReloadOrdersAction(
                        currentPage,
                        loadToken,
                        tabIndex,
                        actionInFlight,
                        snackMsg,
                        isLoading,
                        isLoadingMore,
                        hasMore,
                        orders,
                        loadErrorMsg,
                        firstOrder,
                        tradeRepository,
                        viewModel,
                        scope
                    ) },
                    onDelete = LoadInitialOrdersAction(
                        currentPage,
                        loadToken,
                        tabIndex,
                        actionInFlight,
                        snackMsg,
                        isLoading,
                        isLoadingMore,
                        hasMore,
                        orders,
                        loadErrorMsg,
                        firstOrder,
                        tradeRepository,
                        viewModel,
                        scope
                    )
                )
            }
        } else {
            // Outside selection mode the card has no checkbox and no modifier, and tapping it
            // navigates to the trade detail via navController. Shipping uses the same navigation
            // lambda as in selection mode, while confirm and delete use ConfirmReceiptAction2 and
            // RefreshOrdersAction2.
            OrderCard(
                order = firstOrder,
                onClick = NavigateToTradeDetail(firstOrder, navController),
                isSeller = isSell,
                onShip = NavigateToShipOrderLambda(firstOrder, navController),
                onConfirmReceive = ConfirmReceiptAction2(
                    currentPage,
                    loadToken,
                    tabIndex,
                    actionInFlight,
                    snackMsg,
                    isLoading,
                    isLoadingMore,
                    hasMore,
                    orders,
                    loadErrorMsg,
                    firstOrder,
                    tradeRepository,
                    viewModel,
                    scope
                ),
                onCancel = { ReloadOrdersAction(
                    currentPage,
                    loadToken,
                    tabIndex,
                    actionInFlight,
                    snackMsg,
                    isLoading,
                    isLoadingMore,
                    hasMore,
                    orders,
                    loadErrorMsg,
                    firstOrder,
                    tradeRepository,
                    viewModel,
                    scope
                ) },
                onDelete = RefreshOrdersAction2(
                    currentPage = currentPage,
                    loadToken = loadToken,
                    tabIndex = tabIndex,
                    actionInFlight = actionInFlight,
                    snackMsg = snackMsg,
                    isLoading = isLoading,
                    isLoadingMore = isLoadingMore,
                    hasMore = hasMore,
                    orders = orders,
                    loadErrorMsg = loadErrorMsg,
                    firstOrder = firstOrder,
                    tradeRepository = tradeRepository,
                    s = viewModel,
                    scope = scope
                )
            )
        }
    }
}
