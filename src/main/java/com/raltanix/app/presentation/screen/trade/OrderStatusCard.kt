/*
 * Builds the order-status panel of a trade detail screen in Jetpack Compose, choosing one branch
 * from the buyer transaction, the trade's availability, the seller transaction and the viewer's
 * role. OrderStatusCard receives all screen state as MutableState or MutableIntState holders owned
 * by its caller. It reads them during composition to pick what to draw. It writes back only dialog
 * switches, the route retry counter, and the cart progress flag and message. Button handlers
 * launch coroutines on the supplied scope, call TradeRepository, report through the snackbar host
 * and, after a successful refund step, call refreshOrderState with the same holders. The two
 * top-level helpers build the trade's one-line summary and wrap the add-to-cart call so it always
 * yields a message.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.raltanix.app.data.repository.TradeRepository
import com.raltanix.app.presentation.theme.ThemeColors.AccentLight
import com.raltanix.app.presentation.theme.ThemeColors.CardBackground
import com.raltanix.app.presentation.theme.ThemeColors.Danger
import com.raltanix.app.presentation.theme.ThemeColors.InfoBackground
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import com.raltanix.app.presentation.theme.ThemeColors.Success
import com.raltanix.app.presentation.theme.ThemeColors.SuccessBackground
import com.raltanix.app.presentation.theme.ThemeColors.SurfaceLight
import com.raltanix.app.presentation.theme.ThemeColors.TextDark
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import com.raltanix.app.presentation.theme.ThemeColors.Warning
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.RefundAction
import app.model.ShippingRoute
import app.model.TradeItem
import app.model.TransactionItem
import app.model.User
import app.text.TextProvider

/**
 * Keeps no state of its own. Each MutableState parameter is shared with the caller, so a write
 * here such as showRefundDialog = true is seen by anything reading the same holder, and a caller's
 * change to a holder read below recomposes this card. The plain values isActive, transactionId,
 * currentUser and tradeId are fixed for the instance, so changing them needs a new
 * OrderStatusCard.
 */
class OrderStatusCard(
    private val isActive: Boolean,
    private val transactionId: Int,
    private val currentUser: User?,
    private val buyerTransaction: MutableState<TransactionItem?>,
    private val s: TextProvider,
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val isDelivering: MutableState<Boolean>,
    private val isDelivered: MutableState<Boolean>,
    private val deliveryStatusDesc: MutableState<String>,
    private val deliveryTime: MutableState<String>,
    private val courierName: MutableState<String>,
    private val courierPhone: MutableState<String>,
    private val isLoadingDelivery: MutableState<Boolean>,
    private val routeAttempt: MutableIntState,
    private val isLoadingRoutes: MutableState<Boolean>,
    private val routeError: MutableState<Boolean>,
    private val shippingRoutes: MutableState<List<ShippingRoute>>,
    private val isConfirmingReceipt: MutableState<Boolean>,
    private val showReceiptDialog: MutableState<Boolean>,
    private val showRefundDialog: MutableState<Boolean>,
    private val t: TradeItem,
    private val isAddingCart: MutableState<Boolean>,
    private val tradeId: Int,
    private val cartMsg: MutableState<String>,
    private val navController: NavController,
    private val sellerTransaction: MutableState<TransactionItem?>,
    private val tradeRepository: TradeRepository,
    private val orderLoadGeneration: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val sellerPendingShip: MutableState<Boolean>,
    private val sellerTxnId: MutableIntState,
    private val trade: MutableState<TradeItem?>
) {
    // A member extension on ColumnScope, so it can only be called where both an OrderStatusCard
    // and a Column content scope are receivers, e.g. with(card) { renderCard() } inside a Column.
    // Branches are tried in a fixed order: a non-null buyer transaction first, then an active
    // trade with transactionId 0, then the seller and fallback chain.
    @Composable
    fun ColumnScope.renderCard() {
        // The 16.dp padding applies to every branch, because each one is drawn inside this Column.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {

            // When a buyer transaction exists, its status string alone decides the block; isActive
            // and transactionId are not consulted in this branch.
            if (buyerTransaction.value != null) {
                    // Statuses are matched as exact strings, so "Completed" would not match
                    // "completed". Such a value falls to the generic else block, which prints the
                    // raw status.
                    when (buyerTransaction.value!!.status) {
                        "completed" -> {
                            // Completed panel: icon, title, a hint chosen by newSpecimenId, and an
                            // entry point for requesting a refund.
                            Box(
                                modifier = Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(CardBackground)
                                    .padding(vertical = 20.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Icon(
                                        painter = painterResource(id = 2131165312),
                                        contentDescription = null,
                                        modifier = Modifier.size(40.dp),
                                        tint = Primary
                                    )
                                    // The 12.dp spacer separates the icon from the title; the hint
                                    // below follows the title directly with no spacer.
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Text(
                                        s.orderCompleted(),
                                        color = Primary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // A positive newSpecimenId selects s.newSpecimenHint(); null,
                                    // 0 or a negative id falls back to the fixed literal text. For
                                    // example, newSpecimenId = 15 gives the specimen hint, while 0
                                    // gives the literal.
                                    val specimenId = buyerTransaction.value?.newSpecimenId
                                    val hint = if (specimenId != null && specimenId > 0) {
                                        s.newSpecimenHint()
                                    } else {
                                        "订单已完成，可在【我的订单】中查看"
                                    }
                                    // maxLines = 1 with Ellipsis cuts a long hint with an ellipsis
                                    // instead of wrapping it onto a second line.
                                    Text(
                                        hint,
                                        modifier = Modifier.padding(horizontal = 20.dp),
                                        color = amountColor,
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )

                                    if (buyerTransaction.value?.status == "completed") {
                                        Spacer(modifier = Modifier.height(12.dp))
                                        // The button only sets showRefundDialog to true. Nothing
                                        // in this card sends a buyer refund request; the request
                                        // happens wherever that flag is acted on.
                                        OutlinedButton(
                                            onClick = { showRefundDialog.value = true },
                                            colors = ButtonDefaults.outlinedButtonColors(contentColor = Danger)
                                        ) { Text(s.requestRefund()) }
                                    }
                                }
                            }
                        }

                        "shipped", "delivered" -> {
                            // Shipped or delivered buyer order: delivery facts, the route list and
                            // the confirm-receipt button, stacked 12.dp apart.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                Surface(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(10.dp),
                                    color = SurfaceLight
                                ) {
                                    // Delivery progress and courier contact
                                    Column(
                                        modifier = Modifier.padding(14.dp),
                                        verticalArrangement = Arrangement.spacedBy(6.dp)
                                    ) {
                                        // The heading stays visible in every state, including
                                        // while delivery data is still loading.
                                        Text(s.deliveryInfo(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                        // While isLoadingDelivery is true, only the spinner shows;
                                        // the status, time and courier lines stay hidden until it
                                        // turns false.
                                        if (isLoadingDelivery.value) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.size(20.dp),
                                                color = Primary,
                                                strokeWidth = 2.dp
                                            )
                                        } else {
                                            Text(
                                                when {
                                                    isDelivered.value -> s.delivered()
                                                    isDelivering.value -> s.delivering()
                                                    else -> deliveryStatusDesc.value
                                                },
                                                fontSize = 13.sp
                                            )
                                            // An empty deliveryTime hides the time line entirely
                                            // rather than drawing an empty Text.
                                            if (deliveryTime.value.isNotEmpty()) {
                                                Text(deliveryTime.value, fontSize = 12.sp, color = amountColor)
                                            }
                                            // The line depends on courierName alone. With name
                                            // "Courier" and an empty phone it still shows "Courier
                                            // " with a trailing space.
                                            if (courierName.value.isNotEmpty()) {
                                                Text(
                                                    courierName.value + " " + courierPhone.value,
                                                    fontSize = 12.sp,
                                                    color = amountColor,
                                                    modifier = Modifier.clickable {
                                                        // Tapping copies only courierPhone, not the name, to
                                                        // the system clipboard under the label "phone".
                                                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                        clipboard.setPrimaryClip(ClipData.newPlainText("phone", courierPhone.value))
                                                        // showSnackbar is a suspend function that returns
                                                        // only once the snackbar is dismissed, so it is
                                                        // launched on the caller's scope rather than run
                                                        // inside the click callback.
                                                        scope.launch { snackbarHostState.showSnackbar(s.copied()) }
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                                // Route panel. The same layout appears again in the seller chain
                                // below, and both read the same loading, error and route holders.
                                Surface(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(10.dp),
                                    color = CardBackground
                                ) {
                                    Column(modifier = Modifier.padding(14.dp)) {
                                        Text(s.shippingRoutes(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                        when {
                                            // Checked in the order loading, error, list. While a
                                            // retry is loading, the spinner replaces the retry
                                            // button; with no error and an empty shippingRoutes,
                                            // only the heading remains. Each route is drawn as its
                                            // toString() text.
                                            isLoadingRoutes.value -> CircularProgressIndicator(
                                                modifier = Modifier.size(20.dp),
                                                color = Primary,
                                                strokeWidth = 2.dp
                                            )
                                            // Retry only increments routeAttempt, e.g. from 2 to
                                            // 3. The card starts no load itself, so any reload
                                            // depends on code that observes that counter.
                                            routeError.value -> TextButton(onClick = { routeAttempt.intValue++ }) {
                                                Text(s.retry())
                                            }
                                            else -> shippingRoutes.value.forEach { route ->
                                                Text(route.toString(), fontSize = 12.sp)
                                            }
                                        }
                                    }
                                }
                                // Opens the receipt dialog through showReceiptDialog instead of
                                // confirming directly. The button is disabled while
                                // isConfirmingReceipt is true, so a second confirmation cannot
                                // start while one is running.
                                Button(
                                    onClick = { showReceiptDialog.value = true },
                                    modifier = Modifier.fillMaxWidth().height(48.dp),
                                    enabled = !isConfirmingReceipt.value,
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = Primary)
                                ) {
                                    // The label is swapped for a small spinner during
                                    // confirmation, while the fixed 48.dp height keeps the button
                                    // from changing size.
                                    if (isConfirmingReceipt.value) {
                                        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                                    } else {
                                        Text(s.confirmReceipt(), fontWeight = FontWeight.Bold)
                                    }
                                }
                            }
                        }

                        "pending", "pending_ship" -> {
                            // "pending" and "pending_ship" share this spinner panel; neither
                            // offers the buyer any action.
                            Box(
                                modifier = Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(CardBackground)
                                    .padding(vertical = 20.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(32.dp),
                                        color = Primary,
                                        strokeWidth = 3.dp
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Text(
                                        s.orderProcessing(),
                                        color = Primary,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // The processing hint is limited to one line like the title,
                                    // so long translations are cut with an ellipsis.
                                    Text(
                                        s.orderProcessingHint(),
                                        modifier = Modifier.padding(horizontal = 20.dp),
                                        color = amountColor,
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }

                        "refunded", "cancelled", "refund_requested", "refund_approved" -> {
                            // The nested when covers the four statuses of this branch, with
                            // "cancelled" being the one left to else. Each maps to a fixed literal
                            // message rather than a string from s; for example, status "refunded"
                            // selects the third literal.
                            val message = when (buyerTransaction.value?.status) {
                                "refund_approved" -> "退款已批准，等待管理员执行资金冲销"
                                "refund_requested" -> "退款申请已提交，等待卖家批准"
                                "refunded" -> "订单已退款"
                                else -> "订单已取消"
                            }
                            // Drawn as plain full-width text with 16.dp vertical padding, without
                            // the rounded card background the other branches use.
                            Text(
                                message,
                                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                                color = amountColor
                            )
                        }

                        else -> {
                            // Fallback for any status not listed above, e.g. "disputed". The raw
                            // status is inserted into s.orderStatusFormat() with String.format,
                            // which formats using the default locale.
                            Box(
                                modifier = Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(CardBackground)
                                    .padding(vertical = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The !! depends on the outer null check that admitted this
                                // branch.
                                Text(
                                    String.format(s.orderStatusFormat(), buyerTransaction.value!!.status),
                                    color = amountColor,
                                    fontSize = 14.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
            } else if (isActive && transactionId == 0) {
                // Reached when there is no buyer transaction, isActive is true and transactionId
                // is 0. The trade can still be bought, so a banner, a summary row, and the cart
                // and buy buttons follow.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(AccentLight.copy(alpha = 0.6f))
                        .padding(vertical = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The icon is 28.dp here, smaller than the 40.dp icon of the completed
                        // panel, and tinted Success.
                        Icon(
                            painter = painterResource(id = 2131165335),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = Success
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            s.tradeAvailable(),
                            color = TextDark,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The hint uses the Success color at 11.sp, one size below the 13.sp
                        // banner title above it.
                        Text(
                            s.tradeAvailableHint(),
                            color = Success,
                            fontSize = 11.sp,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Info row: a glyph and the trade summary, both in infoColor, on InfoBackground,
                // cut to one line.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .background(InfoBackground)
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("ℹ", color = infoColor, fontSize = 12.sp)
                    Spacer(modifier = Modifier.width(6.dp))
                    // With specimen name "X" and province "Y", tradeInfoText returns "X · Y",
                    // which is then placed into s.tradeInfoFormat(). If both are missing or blank,
                    // the format receives an empty string.
                    Text(
                        String.format(s.tradeInfoFormat(), tradeInfoText(t)),
                        color = infoColor,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Both buttons use weight(1f), so they split the row width equally, with a 10.dp
                // gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // isAddingCart is set before the suspend call and cleared after it.
                    // addTradeToCart turns ordinary exceptions into a message, so a failed request
                    // still reaches the line that clears the flag, and cartMsg then holds the
                    // error text.
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                isAddingCart.value = true
                                cartMsg.value = addTradeToCart(tradeId, s)
                                isAddingCart.value = false
                            }
                        },
                        modifier = Modifier.weight(1f).height(48.dp),
                        enabled = !isAddingCart.value,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = Primary)
                    ) {
                        // The spinner replaces the label while the request runs; because enabled
                        // is tied to the same flag, repeated taps are ignored.
                        if (isAddingCart.value) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Text(s.addToCart())
                        }
                    }
                    // Goes straight to the confirmation route; e.g. tradeId 42 navigates to
                    // "buy_confirm/42". No order is created from this card.
                    Button(
                        onClick = { navController.navigate("buy_confirm/$tradeId") },
                        modifier = Modifier.weight(1f).height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Primary)
                    ) { Text(s.buyNow()) }
                }
            } else {
                // Seller and fallback chain. A null seller transaction yields a null status, and
                // null in the list is false, so evaluation moves on. The three terminal statuses
                // show a closed summary: "completed" uses one wording on SuccessBackground, while
                // "cancelled" and "refunded" use the other on CardBackground.
                if (sellerTransaction.value?.status in listOf("completed", "cancelled", "refunded")) {
                    val isCompleted = sellerTransaction.value?.status == "completed"
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        color = if (isCompleted) SuccessBackground else CardBackground
                    ) {
                        // The two summary texts are fixed literals, chosen by the same isCompleted
                        // flag that picks the background.
                        Text(
                            if (isCompleted) "交易已完成" else "交易已关闭",
                            modifier = Modifier.padding(14.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                } else if (sellerTransaction.value?.status == "refund_requested") {
                    // Approve refund. The transaction is read again when the coroutine runs, and
                    // the handler returns quietly if it has become null. refundTransaction
                    // receives the id, an empty string and APPROVE, and only isSuccess of the
                    // returned result is used.
                    Button(
                        onClick = {
                            scope.launch {
                                val txn = sellerTransaction.value ?: return@launch
                                val ok = tradeRepository.refundTransaction(txn.id, "", RefundAction.APPROVE).isSuccess
                                // showSnackbar suspends until the message is dismissed, so
                                // refreshOrderState runs only after that, and only if the call
                                // succeeded. A failure leaves the current state unchanged.
                                snackbarHostState.showSnackbar(if (ok) s.refundApproved() else s.operationFailed())
                                if (ok) {
                                    // Receives the card's own scope and holders together with
                                    // tradeId, transactionId and s, the same values the card was
                                    // built with.
                                    refreshOrderState(
                                        scope, orderLoadGeneration, isLoading, errorMessage, sellerTransaction,
                                        buyerTransaction, sellerPendingShip, sellerTxnId, tradeId, transactionId, s, trade
                                    )
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Warning)
                    ) { Text("同意退款") }
                } else if (currentUser != null && currentUser.isAdmin() &&
                    sellerTransaction.value?.status == "refund_approved"
                ) {
                    // Shown only to an admin viewer, and only for a "refund_approved" seller
                    // transaction; a null currentUser fails the check. It follows the same steps
                    // as the approve button but passes EXECUTE, and it also refreshes only on
                    // success.
                    Button(
                        onClick = {
                            scope.launch {
                                val txn = sellerTransaction.value ?: return@launch
                                val ok = tradeRepository.refundTransaction(txn.id, "", RefundAction.EXECUTE).isSuccess
                                snackbarHostState.showSnackbar(if (ok) s.refundExecuted() else s.operationFailed())
                                if (ok) {
                                    refreshOrderState(
                                        scope, orderLoadGeneration, isLoading, errorMessage, sellerTransaction,
                                        buyerTransaction, sellerPendingShip, sellerTxnId, tradeId, transactionId, s, trade
                                    )
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Danger)
                    ) { Text("执行退款") }
                } else if (sellerPendingShip.value) {
                    // Seller shipment is pending: a notice, a hint and a ship button, stacked
                    // 12.dp apart.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // The notice row pairs a glyph with s.pendingShipNotice() in the Warning
                        // color, on InfoBackground.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(InfoBackground)
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("📦", fontSize = 16.sp)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                s.pendingShipNotice(),
                                color = Warning,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            color = SuccessBackground
                        ) {
                            // The shipping hint sits on SuccessBackground with 12.dp padding and
                            // may wrap, because no maxLines limit is set.
                            Text(s.shipHint(), modifier = Modifier.padding(12.dp), fontSize = 13.sp)
                        }
                        // sellerTxnId is read when the button is clicked, not when it is composed.
                        // The transaction id goes in the path and the trade as a query argument;
                        // e.g. sellerTxnId 7 and tradeId 42 give "ship_order/7?tradeId=42".
                        Button(
                            onClick = { navController.navigate("ship_order/${sellerTxnId.intValue}?tradeId=$tradeId") },
                            modifier = Modifier.fillMaxWidth().height(50.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Warning)
                        ) { Text(s.shipNow(), fontWeight = FontWeight.Bold) }
                    }
                } else if (buyerTransaction.value != null &&
                    buyerTransaction.value!!.status in listOf("shipped", "delivered")
                ) {
                    // Shipped or delivered view in this chain: a status line from
                    // s.orderStatusFormat(), the route panel and the receipt button. The loading,
                    // retry and confirm behavior matches the buyer block above.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            color = SurfaceLight
                        ) {
                            Text(
                                String.format(s.orderStatusFormat(), buyerTransaction.value?.status),
                                modifier = Modifier.padding(14.dp),
                                fontSize = 13.sp
                            )
                        }
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            color = CardBackground
                        ) {
                            Column(modifier = Modifier.padding(14.dp)) {
                                Text(s.shippingRoutes(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                when {
                                    isLoadingRoutes.value -> CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        color = Primary,
                                        strokeWidth = 2.dp
                                    )
                                    routeError.value -> TextButton(onClick = { routeAttempt.intValue++ }) {
                                        Text(s.retry())
                                    }
                                    else -> shippingRoutes.value.forEach { route ->
                                        Text(route.toString(), fontSize = 12.sp)
                                    }
                                }
                            }
                        }
                        Button(
                            onClick = { showReceiptDialog.value = true },
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            enabled = !isConfirmingReceipt.value,
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Primary)
                        ) {
                            // As in the buyer block, the spinner stands in for the label only
                            // while isConfirmingReceipt is true.
                            if (isConfirmingReceipt.value) {
                                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                            } else {
                                Text(s.confirmReceipt(), fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                } else if (buyerTransaction.value != null &&
                    buyerTransaction.value!!.status == "completed"
                ) {
                    // Completed view in this chain: the completed title on SuccessBackground and a
                    // full-width refund button.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            color = SuccessBackground
                        ) {
                            Text(
                                s.orderCompleted(),
                                modifier = Modifier.padding(14.dp),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // The outlined button gets a 1.5.dp Danger border and Danger text. Like
                        // the buyer block, it only sets showRefundDialog.
                        OutlinedButton(
                            onClick = { showRefundDialog.value = true },
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = Danger),
                            border = BorderStroke(1.5.dp, Danger)
                        ) { Text(s.requestRefund(), color = Danger) }
                    }
                } else if (buyerTransaction.value?.status == "refund_requested") {
                    // Same literal text as the buyer block's "refund_requested" message; a wording
                    // change belongs in both places.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        color = InfoBackground
                    ) {
                        Text("退款申请已提交，等待卖家批准", modifier = Modifier.padding(14.dp), fontSize = 13.sp)
                    }
                } else if (buyerTransaction.value?.status == "refund_approved") {
                    // Same literal text as the buyer block's "refund_approved" message, shown on
                    // SurfaceLight instead of InfoBackground.
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        color = SurfaceLight
                    ) {
                        Text("退款已批准，等待管理员执行资金冲销", modifier = Modifier.padding(14.dp), fontSize = 13.sp)
                    }
                } else if (buyerTransaction.value != null) {
                    // Any other non-null buyer transaction reaching this point gets a compact
                    // processing row.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(CardBackground)
                            .padding(vertical = 14.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The spinner is 16.dp, smaller than the 32.dp spinner in the buyer
                            // pending panel, so it fits beside the text in a Row.
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = Primary,
                                strokeWidth = 2.dp
                            )
                            Text(
                                s.orderProcessing(),
                                color = Primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                } else {
                    // Final fallback when no transaction applies. A t.status of "sold" selects
                    // s.statusSold(), and any other value selects s.statusUnavailable(); both are
                    // formatted through s.tradeStatusFormat().
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(CardBackground)
                            .padding(vertical = 14.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            if (t.status == "sold") {
                                String.format(s.tradeStatusFormat(), s.statusSold())
                            } else {
                                String.format(s.tradeStatusFormat(), s.statusUnavailable())
                            },
                            color = TextSecondary,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/** The trade shown, in one line: its specimen's name and its province. */
internal fun tradeInfoText(t: TradeItem): String =
    listOfNotNull(t.specimen?.chineseName, t.province).filter { it.isNotBlank() }.joinToString(" · ")

/** Puts the trade in the cart; the message to show. */
internal suspend fun addTradeToCart(tradeId: Int, s: TextProvider): String = try {
    // Constructs a new TradeRepository for each call instead of using the card's tradeRepository.
    // On success, the result is s.addedToCart.
    TradeRepository().addToCart(tradeId)
    s.addedToCart
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    // Any other exception becomes its message, or s.operationFailed when the message is null; e.g.
    // an exception with message "timeout" yields "timeout".
    e.message ?: s.operationFailed
}
