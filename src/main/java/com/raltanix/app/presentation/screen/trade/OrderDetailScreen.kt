/*
 * Shows one order, found by its transaction id. refreshOrderState loads it and puts it in the
 * seller slot or the buyer slot, depending on whether the signed-in user is its seller. The screen
 * then draws the filled slot's info, its delivery state, its shipping routes when it has a
 * tracking or waybill number, and one action picked by role and status. A generation counter lets
 * only the newest load write state, so an older response cannot overwrite a reload.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.ui.platform.LocalContext
import app.model.ShippingRoute
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CancellationException
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.model.RefundAction
import app.model.TradeItem
import app.model.TransactionItem
import app.text.LocalStrings
import app.text.TextProvider
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * order_detail/{id}, opened from my orders: the order's info (TransactionInfoContent) and its
 * delivery status (DeliveryStatusRefreshAction). The buyer opens the item's purchased view
 * (OrderDetailNavAction), where receipt is confirmed and a refund requested; the seller ships a
 * pending order (NavigateToShipOrder), approves a requested refund and carries out an approved
 * one (RefundExecuteCoroutine).
 */
@Composable
fun OrderDetailScreen(navController: NavController, transactionId: Int) {
    val s = LocalStrings.current.strings
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val tradeRepository = remember { TradeRepository() }
    // Raised by each load. A finished load writes its result only if this still holds the value it
    // started with.
    val orderLoadGeneration = remember { mutableIntStateOf(0) }
    // Starts true, so the first frame shows the spinner rather than the error text.
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // After a successful load at most one of these two is non-null: the seller slot when the user
    // is the order's seller, otherwise the buyer slot.
    val sellerTransaction = remember { mutableStateOf<TransactionItem?>(null) }
    val buyerTransaction = remember { mutableStateOf<TransactionItem?>(null) }
    val sellerPendingShip = remember { mutableStateOf(false) }
    // Holds the order id only while the seller has it pending shipment, else 0.
    val sellerTxnId = remember { mutableIntStateOf(0) }
    val trade = remember { mutableStateOf<TradeItem?>(null) }
    val isLoadingDelivery = remember { mutableStateOf(false) }
    val isDelivering = remember { mutableStateOf(false) }
    val isDelivered = remember { mutableStateOf(false) }
    val deliveryStatusDesc = remember { mutableStateOf("") }
    val courierName = remember { mutableStateOf("") }
    val courierPhone = remember { mutableStateOf("") }
    val deliveryTime = remember { mutableStateOf("") }
    // Key of the route-loading effect; each bump from the retry button restarts the request.
    val routeAttempt = remember { mutableIntStateOf(0) }
    val isLoadingRoutes = remember { mutableStateOf(false) }
    val routeError = remember { mutableStateOf(false) }
    val shippingRoutes = remember { mutableStateOf<List<ShippingRoute>>(emptyList()) }
    // trade.value is read when reload runs, not when it is built, so it uses the latest trade id,
    // or 0 while none is loaded.
    val reload = {
        refreshOrderState(scope, orderLoadGeneration, isLoading, errorMessage, sellerTransaction, buyerTransaction,
            sellerPendingShip, sellerTxnId, trade.value?.id ?: 0, transactionId, s, trade)
    }
    // Runs on entry and again whenever the screen is shown for a different transaction id.
    LaunchedEffect(transactionId) { reload() }

    Scaffold(
        topBar = { TopBar(title = s.transactionInfoTitle, onBack = { navController.popBackStack() }) },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // The seller slot wins if both were set.
            val order = sellerTransaction.value ?: buyerTransaction.value
            // Until an order exists, only the spinner or the error is drawn. The error falls back
            // to loadFailed when the message is null. The early return keeps everything below from
            // reading a missing order.
            if (order == null) {
                if (isLoading.value) CircularProgressIndicator(color = ThemeColors.primary)
                else Text(errorMessage.value ?: s.loadFailed, color = ThemeColors.error)
                return@Column
            }
            // remember(order) makes a fresh holder when a reload brings a different order, so the
            // content is not left with the old one.
            TransactionInfoContent(s, remember(order) { mutableStateOf(order) })()
            // An unmapped status is shown raw and a null status as empty.
            Text("${statusLabelMap[order.status] ?: order.status.orEmpty()} · ${formatPrice(order.amountText)}")
            DeliveryStatusContent(s, remember(order) { mutableStateOf<TransactionItem?>(order) }, LocalContext.current, scope,
                snackbarHostState, isDelivering, isDelivered, deliveryStatusDesc, deliveryTime, courierName, courierPhone,
                isLoadingDelivery)()
            // A shipped order's route (GET .../routes), drawn by ShippingRoutesContent; retry bumps routeAttempt.
            if (!order.trackingNumber.isNullOrBlank() || !order.sfWaybillNo.isNullOrBlank()) {
                // Keyed on order id and retry count. A new order or a retry cancels the running
                // request and starts another.
                LaunchedEffect(order.id, routeAttempt.intValue) {
                    isLoadingRoutes.value = true
                    routeError.value = false
                    try {
                        val response = ApiClient.apiService.getShippingRoutes(order.id)
                        // An HTTP failure, a body whose success is not true, or missing routes
                        // each throw here. All of them land in the generic catch below and set
                        // routeError.
                        check(response.isSuccessful && response.body()?.success == true)
                        shippingRoutes.value = requireNotNull(response.body()?.data?.routes)
                    } catch (e: CancellationException) {
                        // Rethrown so that leaving composition or a key change stops the request,
                        // instead of being shown as a route error.
                        throw e
                    } catch (e: Exception) {
                        routeError.value = true
                    } finally {
                        // Clears the loading flag on success, on error and on cancellation.
                        isLoadingRoutes.value = false
                    }
                }
                ShippingRoutesContent(s, routeAttempt, isLoadingRoutes, routeError, shippingRoutes)()
            }
            // Identity, not equality: the buyer's button shows only when the order came from the
            // buyer slot.
            if (order === buyerTransaction.value) {
                Button(onClick = OrderDetailNavAction(order, navController), Modifier.fillMaxWidth()) { Text(s.detailSectionTitle()) }
            } else when (order.status) {
                "pending", "pending_ship" -> Button(onClick = NavigateToShipOrder(order, navController), Modifier.fillMaxWidth()) {
                    Text(s.shipNow())
                }
                "refund_requested" -> Button(onClick = {
                    scope.launch {
                        // Approval sends an empty reason. The snackbar shows the failure's
                        // message, or else the approved text. Only a success reloads the order.
                        val result = tradeRepository.refundTransaction(order.id, "", RefundAction.APPROVE)
                        snackbarHostState.showSnackbar(result.exceptionOrNull()?.message ?: s.refundApproved())
                        if (result.isSuccess) reload()
                    }
                }, Modifier.fillMaxWidth()) { Text(s.approve()) }
                "refund_approved" -> Button(onClick = {
                    scope.launch {
                        // Gets the repository and snackbar host plus the same state holders
                        // refreshOrderState uses.
                        RefundExecuteCoroutine(tradeRepository, snackbarHostState, sellerTransaction, s, scope, orderLoadGeneration,
                            isLoading, errorMessage, buyerTransaction, sellerPendingShip, sellerTxnId, trade.value?.id ?: 0, transactionId, trade)()
                    }
                }, Modifier.fillMaxWidth()) { Text(s.refundLabel()) }
            }
        }
    }
}

/** Loads the order again and puts it on the signed-in user's side (seller or buyer), as the detail's pieces call it. */
internal fun refreshOrderState(
    scope: CoroutineScope, orderLoadGeneration: MutableIntState, isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>, sellerTransaction: MutableState<TransactionItem?>,
    buyerTransaction: MutableState<TransactionItem?>, sellerPendingShip: MutableState<Boolean>, sellerTxnId: MutableIntState,
    tradeId: Int, transactionId: Int, textProvider: TextProvider, trade: MutableState<TradeItem?>,
) {
    // The counter is raised before launching and its new value is captured. So when two loads
    // overlap, the older one sees a mismatch and drops its result. E.g. loads 1 and 2 overlap and
    // load 1 ends last: 1 != 2, so it returns without touching state.
    orderLoadGeneration.intValue += 1
    val generation = orderLoadGeneration.intValue
    isLoading.value = true
    scope.launch {
        val result = TradeRepository().getTransactionDetail(transactionId)
        // A superseded load also leaves isLoading alone; the newest load clears it.
        if (generation != orderLoadGeneration.intValue) return@launch
        result.onSuccess { txn ->
            val seller = txn.sellerId == AuthManager.getUser()?.id
            sellerTransaction.value = txn.takeIf { seller }
            buyerTransaction.value = txn.takeUnless { seller }
            // Both "pending_ship" and "pending" count as awaiting shipment, the same statuses that
            // show the ship button.
            sellerPendingShip.value = seller && txn.status in listOf("pending_ship", "pending")
            sellerTxnId.intValue = if (sellerPendingShip.value) txn.id else 0
            trade.value = txn.tradeItem
            errorMessage.value = null
        }.onFailure { errorMessage.value = it.message ?: textProvider.loadFailed() }
        // Reached after success or failure, but not by a superseded load, which returned above.
        isLoading.value = false
    }
}

/** The signed-in user's side in an order. */
internal enum class OrderRole { BUYER, SELLER }

/** The user's side in the order, or null when the order is not this one, of this trade, or of this account. */
internal fun resolveOrderRole(transactionId: Int, tradeId: Int, requestedOwnerId: Int?, currentUserId: Int?, transaction: TransactionItem): OrderRole? = when {
    // Checks run in order and the first match wins. The ids must match, the user must be signed
    // in, and the user must be the requested owner.
    transaction.id != transactionId || currentUserId == null || currentUserId != requestedOwnerId -> null
    // A transaction with no tradeItemId passes; only a different one is rejected.
    transaction.tradeItemId != null && transaction.tradeItemId != tradeId -> null
    // Seller is tested before buyer, so a user who is both gets SELLER. E.g. sellerId 7 and
    // buyerId 9, with currentUserId and requestedOwnerId both 9, give BUYER.
    transaction.sellerId == currentUserId -> OrderRole.SELLER
    transaction.buyerId == currentUserId -> OrderRole.BUYER
    else -> null
}
