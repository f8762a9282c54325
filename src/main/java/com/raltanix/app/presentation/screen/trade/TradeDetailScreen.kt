/*
 * Shows one trade listing with its photo gallery, a title and price card, a quantity and amount
 * card, and an action card. The action card holds buy and add-to-cart buttons, or the order status
 * when a transaction id is given. Every piece of state is a remembered MutableState holder. Helper
 * classes such as OrderStatusCard and the load, receipt and refund coroutines receive the holders
 * themselves rather than their values. Loading starts from loadOrderData, which clears the order
 * state, bumps a generation counter and launches LoadOrderDataCoroutine with that generation as a
 * token. The receipt and refund dialogs are drawn after the Scaffold, on top of it, and are driven
 * by the same holders.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.ConfirmDialog
import com.raltanix.app.presentation.component.PhotoPreviewDialog
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.ChineseTextProvider as AppStrings
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage
import app.model.ShippingRoute
import app.model.RefundAction
import app.model.TradeItem
import app.model.TransactionItem as TransactionInfo
import util.resolveImageUrl
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

// ── Color constants ──────────────────────────────────────────────
private val ValueText = ThemeColors.TextPrimary
/**
 * AmountGold and LabelGray below both resolve to ThemeColors.TextSecondary, so amounts and labels
 * share one colour.
 */
private val AmountGold = ThemeColors.TextSecondary
/**
 * LabelGray aliases AmountGold, so changing AmountGold also recolours every label on this screen
 * and in LabeledValueRow.
 */
private val LabelGray = AmountGold
private val ErrorRed = ThemeColors.Danger
private val OrangeAccent = ThemeColors.AccentOrange

// ── Fee ──────────────────────────────────────────────────────────
private val FEE_RATE = BigDecimal("0.10")

// ── Main Screen ──────────────────────────────────────────────────

@Composable
fun TradeDetailScreen(
    navController: NavController,
    tradeId: Int,
    modifier: Modifier = Modifier,
    isPurchased: Boolean = false,
    transactionId: Int = 0
) {
    // Each state is kept both as a holder val and a delegated var. The var is for reading and
    // writing inside this function; the holder is what gets passed to the helper classes and
    // coroutines.
    val tradeState = remember { mutableStateOf<TradeItem?>(null) }
    var trade by tradeState
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    // Starts as an empty string rather than null; the error branch below treats null and empty
    // alike as no error.
    val errorMessageState = remember { mutableStateOf<String?>("") }
    var errorMessage by errorMessageState
    val isAddingCartState = remember { mutableStateOf(false) }
    val cartMsgState = remember { mutableStateOf("") }
    var cartMsg by cartMsgState
    // Not keyed on tradeId, so the index can outlive a change of images; the gallery reads it with
    // getOrNull for that reason.
    var selectedImageIndex by remember { mutableIntStateOf(0) }
    val sellerTxnIdState = remember { mutableIntStateOf(0) }
    var sellerTxnId by sellerTxnIdState
    var noteText by remember { mutableStateOf("") }
    val sellerPendingShipState = remember { mutableStateOf(false) }
    var sellerPendingShip by sellerPendingShipState
    val sellerTransactionState = remember { mutableStateOf<TransactionInfo?>(null) }
    var sellerTransaction by sellerTransactionState
    val buyerTransactionState = remember { mutableStateOf<TransactionInfo?>(null) }
    var buyerTransaction by buyerTransactionState

    // ── Shipping routes for the buyer's shipped or delivered order ──
    val shippingTxn = buyerTransaction?.takeIf { it.status == "shipped" || it.status == "delivered" }
    // Keyed only on the shipping order's id, so the retry counter resets to 0 whenever a different
    // order becomes the shipping order.
    val routeAttemptState = remember(shippingTxn?.id) { mutableIntStateOf(0) }
    var routeAttempt by routeAttemptState
    // Keyed on both the order id and the attempt, so bumping routeAttempt discards the old routes,
    // loading flag and error flag and starts them fresh.
    val shippingRoutesState = remember(shippingTxn?.id, routeAttempt) {
        mutableStateOf<List<ShippingRoute>>(emptyList())
    }
    var shippingRoutes by shippingRoutesState
    // The spinner starts on only when there is a shipped or delivered order; with no such order
    // the effect below returns at once and nothing clears this flag.
    val isLoadingRoutesState = remember(shippingTxn?.id, routeAttempt) { mutableStateOf(shippingTxn != null) }
    var isLoadingRoutes by isLoadingRoutesState
    val routeErrorState = remember(shippingTxn?.id, routeAttempt) { mutableStateOf(false) }
    var routeError by routeErrorState

    // The routes are written on the main thread: under the test rule the composition's scope would
    // resume the load on OkHttp's thread.
    LaunchedEffect(shippingTxn?.id, routeAttempt) { withContext(Dispatchers.Main.immediate) {
        // The effect restarts on every change of order id or attempt, and does nothing when the
        // buyer's order is not shipped or delivered.
        val txn = shippingTxn ?: return@withContext
        val txnIdForRoutes = txn.id
        try {
            val response = ApiClient.apiService.getShippingRoutes(txnIdForRoutes)
            // check throws IllegalStateException on a failed HTTP response or when success is not
            // true. requireNotNull below throws when routes are missing. The generic catch turns
            // both into routeError.
            check(response.isSuccessful && response.body()?.success == true)
            shippingRoutes = requireNotNull(response.body()?.data?.routes)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled load, for example after the key changes, ends the
            // coroutine instead of being reported as a route error.
            throw e
        } catch (e: Exception) {
            routeError = true
        } finally {
            // Runs on success, failure and cancellation alike, so the spinner never stays on after
            // an attempt ends.
            isLoadingRoutes = false
        }
    } }

    val isDeliveringState = remember { mutableStateOf(false) }
    var isDelivering by isDeliveringState
    val isDeliveredState = remember { mutableStateOf(false) }
    var isDelivered by isDeliveredState
    val deliveryStatusDescState = remember { mutableStateOf("") }
    var deliveryStatusDesc by deliveryStatusDescState
    val showRefundDialogState = remember { mutableStateOf(false) }
    var showRefundDialog by showRefundDialogState
    var previewPhotoUrl by remember { mutableStateOf<String?>(null) }
    val refundReasonState = remember { mutableStateOf("") }
    var refundReason by refundReasonState
    val isRefundingState = remember { mutableStateOf(false) }
    var isRefunding by isRefundingState
    val isConfirmingReceiptState = remember { mutableStateOf(false) }
    var isConfirmingReceipt by isConfirmingReceiptState
    val showReceiptDialogState = remember { mutableStateOf(false) }
    var showReceiptDialog by showReceiptDialogState
    val courierNameState = remember { mutableStateOf("") }
    var courierName by courierNameState
    val courierPhoneState = remember { mutableStateOf("") }
    var courierPhone by courierPhoneState
    val deliveryTimeState = remember { mutableStateOf("") }
    var deliveryTime by deliveryTimeState
    val isLoadingDeliveryState = remember { mutableStateOf(false) }
    var isLoadingDelivery by isLoadingDeliveryState

    // This scope is cancelled when the screen leaves composition, which also cancels any load or
    // action launched from it.
    val scope = rememberCoroutineScope()
    // Receipt and refund run and reload on the main thread (see loadOrderData below).
    val mainScope = scope + Dispatchers.Main.immediate
    val snackbarHostState = remember { SnackbarHostState() }
    val currentUser = AuthManager.getUser()
    val currentUserId = currentUser?.id
    val context = LocalContext.current
    // Remembered so that recomposition keeps one repository instance.
    val tradeRepository = remember { TradeRepository() }
    // Reading the local subscribes this composable to language changes, so a switch recomposes it
    // and the strings are read again.
    LocalAppLanguage.current
    val s = AppStrings.Trade
    // The status card's delivery line: the delivery notice of the buyer's shipped order.
    LaunchedEffect(shippingTxn?.id) { withContext(Dispatchers.Main.immediate) {
        // Keyed only on the order id, not on routeAttempt, so retrying the routes does not reload
        // the delivery notice.
        shippingTxn?.let { DeliveryStatusLoader(it, snackbarHostState, s, isLoadingDeliveryState, isDeliveringState, isDeliveredState,
            deliveryStatusDescState, courierNameState, courierPhoneState, deliveryTimeState).load() }
    } }

    // Status bar color with dark status bar icons
    DisposableEffect(Unit) {
        // Only an Activity context has a window to recolour; any other context leaves the status
        // bar untouched.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = ThemeColors.StatusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        // Nothing is undone on dispose, so the colour and light-icon setting stay on the window
        // after this screen leaves.
        onDispose { }
    }

    // Show cart messages as a snackbar
    LaunchedEffect(cartMsg) {
        // showSnackbar suspends until the snackbar is gone. Clearing cartMsg afterwards restarts
        // this effect with a blank value, which does nothing, and lets the same message show again
        // later.
        if (cartMsg.isNotBlank()) {
            snackbarHostState.showSnackbar(cartMsg)
            cartMsg = ""
        }
    }

    val orderLoadGenerationState = remember { mutableIntStateOf(0) }
    var orderLoadGeneration by orderLoadGenerationState

    // A local function, so it closes over this composition's state and scope, and is redefined on
    // each recomposition.
    fun loadOrderData() {
        // Each load takes a new generation number. The token is passed with the counter's holder,
        // so the coroutine can compare the two; a load begun earlier then holds an older number
        // than the counter.
        orderLoadGeneration += 1
        val loadGenerationToken = orderLoadGeneration
        // The user is read again at call time rather than taken from currentUser above.
        val userId = AuthManager.getUser()?.id
        // The order state is cleared before launching, so the page shows the spinner rather than a
        // previous order's transactions during the load.
        isLoading = true
        errorMessage = ""
        sellerTransaction = null
        buyerTransaction = null
        sellerPendingShip = false
        sellerTxnId = 0
        // The page loads on the main thread: under the test rule the composition's scope would
        // resume it on OkHttp's thread.
        scope.launch(Dispatchers.Main.immediate) {
            LoadOrderDataCoroutine(tradeId, loadGenerationToken, transactionId, userId, s, orderLoadGenerationState, tradeState,
                buyerTransactionState, sellerTransactionState, sellerPendingShipState, sellerTxnIdState, errorMessageState, isLoadingState)()
        }
    }

    // Runs on first composition and again whenever the trade or transaction id changes.
    LaunchedEffect(tradeId, transactionId) {
        loadOrderData()
    }

    Scaffold(
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        when {
            // Checked in order: loading first, then an error, then a missing trade. A failed load
            // with a message therefore never reaches the not-found text.
            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ThemeColors.Primary)
                }
            }
            !errorMessage.isNullOrEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    Text(errorMessage.orEmpty(), color = ThemeColors.Danger)
                }
            }
            trade == null -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    Text(s.tradeNotFound, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
            else -> {
                // The earlier branch has already handled a null trade, so the value is present
                // here.
                val tradeItem = trade!!
                val isActive = tradeItem.status == "active"
                // The strain test looks for the same literal that categoryName uses for the strain
                // case; any other or missing product type counts as a specimen.
                val isStrain = tradeItem.productType?.contains("\u83cc\u682a") == true
                val categoryName = if (isStrain) "\u83cc\u682a" else "\u6807\u672c"
                val categoryText = if (isStrain) s.categoryStrain else s.categorySpecimen
                // Variety is the subtype when it is not blank, else the product type when it is
                // not blank and differs from the category, else the category itself. For example,
                // a blank subtype with a product type equal to categoryName gives the category.
                val variety = tradeItem.productSubtype?.takeIf { it.isNotBlank() }
                    ?: tradeItem.productType?.takeIf { it.isNotBlank() && it != categoryName }
                    ?: categoryName
                // When variety equals the category, only the localised category text is shown;
                // otherwise the variety is appended after a separator.
                val categoryLabel = if (variety == categoryName) categoryText else categoryText + " \u00b7 " + variety
                // A null, zero or negative quantity gives the placeholder instead of a count; a
                // positive count gets the unit for strains or specimens.
                val quantityText = if ((tradeItem.quantity ?: 0) > 0) {
                    if (isStrain) {
                        "${tradeItem.quantity} ${s.unitStrain}"
                    } else {
                        "${tradeItem.quantity} ${s.unitSpecimen}"
                    }
                } else {
                    "\u2014"
                }
                val quantityLabel = s.quantityLabel
                // Prefers the Chinese name, then the Latin name, skipping blank ones. Null here
                // makes the title below fall back to the placeholder.
                val productName = tradeItem.specimen?.chineseName?.takeIf { it.isNotBlank() }
                    ?: tradeItem.specimen?.latinName?.takeIf { it.isNotBlank() }

                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    val images = tradeItem.specimen?.images ?: emptyList()
                    val title = productName ?: "\u2014"

                    // The image area is 1.2:1 with photos and square for the emoji placeholder.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(if (images.isNotEmpty()) 1.2f else 1.0f)
                            .background(ThemeColors.Background)
                    ) {
                        if (images.isNotEmpty()) {
                            // getOrNull returns null when the stored index is past the end of this
                            // trade's images, and that null is passed to resolveImageUrl.
                            val image = images.getOrNull(selectedImageIndex)
                            val imageUrl = resolveImageUrl(image?.url)
                            // The description numbers images from 1, so index 0 reads as image 1.
                            val description = s.imageLabel + " " + (selectedImageIndex + 1)
                            AsyncImage(
                                model = imageUrl,
                                contentDescription = description,
                                modifier = Modifier.fillMaxSize().clickable { previewPhotoUrl = imageUrl },
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text("\ud83c\udf44", fontSize = 80.sp)
                            }
                        }
                        // The back button is laid over the top-left of the image and kept clear of
                        // the status bar by statusBarsPadding.
                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .align(Alignment.TopStart)
                                .padding(start = 12.dp, top = 12.dp)
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(ThemeColors.Overlay)
                                .clickable { navController.popBackStack() },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = s.back,
                                modifier = Modifier.size(20.dp),
                                tint = ThemeColors.Surface
                            )
                        }
                        // The position counter, such as 2 / 5 for index 1 of five images, appears
                        // only when there is more than one image to page through.
                        if (images.size > 1) {
                            Box(
                                modifier = Modifier
                                    .statusBarsPadding()
                                    .align(Alignment.TopEnd)
                                    .padding(top = 12.dp, end = 12.dp)
                                    .clip(RoundedCornerShape(20.dp))
                                    .background(ThemeColors.Overlay)
                                    .padding(horizontal = 10.dp, vertical = 4.dp)
                            ) {
                                Text(
                                    "${selectedImageIndex + 1} / ${images.size}",
                                    color = ThemeColors.Surface,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }

                    // The thumbnail strip appears only for two or more images; tapping a thumbnail
                    // changes the index the main image reads.
                    if (images.size > 1) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(ThemeColors.Surface)
                                .horizontalScroll(rememberScrollState())
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            images.forEachIndexed { index, image ->
                                val isSelected = index == selectedImageIndex
                                Box(
                                    modifier = Modifier
                                        .size(60.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .border(
                                            (if (isSelected) 2 else 0).dp,
                                            if (isSelected) ThemeColors.ThumbnailSelected else ThemeColors.ThumbnailBorder,
                                            RoundedCornerShape(6.dp)
                                        )
                                        .clickable { selectedImageIndex = index }
                                ) {
                                    AsyncImage(
                                        model = resolveImageUrl(image.url),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }

                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Text(title, color = ValueText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Text(categoryLabel, color = LabelGray, fontSize = 12.sp)
                            Text(
                                formatPrice(tradeItem.priceAmountValue),
                                color = AmountGold,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Any status other than active marks the listing unavailable and,
                            // further down, hides the buy and cart buttons.
                            if (!isActive) {
                                Text(s.tradeUnavailable, color = ErrorRed, fontSize = 12.sp)
                            }
                            // The buyer's transaction is preferred. Its id is shown only in the
                            // purchased view and only after a transaction has loaded.
                            val orderTxn = buyerTransaction ?: sellerTransaction
                            if (transactionId > 0 && orderTxn != null) {
                                Text("#${orderTxn.id}", color = LabelGray, fontSize = 12.sp)
                            }
                        }
                    }

                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            // Each side takes weight 1, so the quantity and the amount split the
                            // row evenly.
                            LabeledValueContent(quantityLabel, quantityText, Modifier.weight(1f))
                            // The seller's payout takes precedence. The buyer's order amount is
                            // shown only when there is no seller transaction and the view was
                            // opened with an order.
                            if (sellerTransaction != null) {
                                LabeledValueRow(
                                    s.payoutLabel,
                                    calculatePayoutAmount(tradeItem),
                                    Modifier.weight(1f),
                                    isAmount = true
                                )
                            } else if (transactionId > 0 && buyerTransaction != null) {
                                LabeledValueRow(
                                    s.orderAmount,
                                    formatPrice(buyerTransaction?.amountText),
                                    Modifier.weight(1f),
                                    isAmount = true
                                )
                            }
                        }
                    }

                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        // The purchased view (an order given) shows the order's status through
                        // OrderStatusCard: the buyer's delivery, routes, receipt and refund, the
                        // seller's ship, refund approval and execution.
                        if (transactionId > 0) with(OrderStatusCard(isActive, transactionId, currentUser, buyerTransactionState, s,
                            context, scope, snackbarHostState, isDeliveringState, isDeliveredState, deliveryStatusDescState,
                            deliveryTimeState, courierNameState, courierPhoneState, isLoadingDeliveryState, routeAttemptState,
                            isLoadingRoutesState, routeErrorState, shippingRoutesState, isConfirmingReceiptState,
                            showReceiptDialogState, showRefundDialogState, tradeItem, isAddingCartState, tradeId, cartMsgState,
                            navController, sellerTransactionState, tradeRepository, orderLoadGenerationState, isLoadingState,
                            errorMessageState, sellerPendingShipState, sellerTxnIdState, tradeState)) { renderCard() }
                        else Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            // Without an order, an inactive listing leaves this card empty.
                            if (isActive) {
                                Button(
                                    onClick = AddToCartAction(scope, isAddingCartState, tradeId, s, cartMsgState),
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = !isAddingCartState.value
                                ) {
                                    // The content object is invoked directly inside the button's
                                    // row scope with the current composer, so it renders the label
                                    // or progress for the same flag.
                                    AddToCartButtonContent(isAddingCartState, s)(this, currentComposer, 0)
                                }
                                Button(onClick = NavigateToBuyConfirmAction(navController, tradeId), modifier = Modifier.fillMaxWidth()) {
                                    Text(s.buyNow())
                                }
                            }
                        }
                    }

                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }

    // Copied to a local so the null check can smart-cast it.
    val photoUrl = previewPhotoUrl
    if (photoUrl != null) {
        PhotoPreviewDialog(photoUrl, "\u5546\u54c1\u7167\u7247\u9884\u89c8") { previewPhotoUrl = null }
    }

    // The receipt dialog is opened through showReceiptDialogState, which is handed to
    // OrderStatusCard.
    if (showReceiptDialog) {
        val message = "\u8bf7\u786e\u8ba4\u5df2\u6536\u5230\u8ba2\u5355 #" + buyerTransaction?.id +
            " \u7684\u5546\u54c1\u3002\u786e\u8ba4\u540e\u5c06\u6309\u5e73\u53f0\u89c4\u5219\u5b8c\u6210\u7ed3\u7b97\u3002"
        ConfirmDialog(
            "\u786e\u8ba4\u6536\u8d27",
            message,
            "\u786e\u8ba4\u6536\u8d27",
            {
                // The dialog closes first. The buyer transaction is then read once, so the
                // coroutine works on the order shown when confirming.
                showReceiptDialog = false
                val txn = buyerTransaction
                // The in-flight flag stops a second confirmation from launching while one runs. It
                // is set before launch, and its holder is passed on to the coroutine.
                if (txn != null && !isConfirmingReceipt) {
                    isConfirmingReceipt = true
                    mainScope.launch {
                        confirmReceiptCoroutine(txn, snackbarHostState, s, mainScope, orderLoadGenerationState, isLoadingState,
                            errorMessageState, sellerTransactionState, buyerTransactionState, sellerPendingShipState,
                            sellerTxnIdState, tradeId, transactionId, tradeState, isConfirmingReceiptState)
                    }
                }
            },
            { showReceiptDialog = false }
        )
    }

    // ── Refund request dialog ────────────────────────────────────
    if (showRefundDialog) {
        // The refund dialog is opened through showRefundDialogState, which is handed to
        // OrderStatusCard.
        AlertDialog(
            onDismissRequest = {
                if (!isRefunding) {
                    DismissRefundDialogAction(showRefundDialogState)()
                }
            },
            confirmButton = {
                Button(
                    // A reason is required; the request runs and reloads through refundRequestCoroutine.
                    onClick = RefundClickAction(mainScope, isRefundingState, refundReasonState, snackbarHostState, s,
                        buyerTransactionState, showRefundDialogState, orderLoadGenerationState, isLoadingState,
                        errorMessageState, sellerTransactionState, sellerPendingShipState, sellerTxnIdState, tradeId,
                        transactionId, tradeState),
                    enabled = !isRefunding,
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Danger)
                ) {
                    // While the request runs, the confirm button shows a small spinner instead of
                    // its label and stays disabled.
                    if (isRefunding) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = ThemeColors.Surface)
                    } else {
                        Text(s.submitRefund)
                    }
                }
            },
            dismissButton = {
                TextButton(
                    onClick = DismissRefundDialogAction(showRefundDialogState),
                    enabled = !isRefunding
                ) {
                    Text(s.cancel)
                }
            },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = 2131165316),
                        contentDescription = null,
                        tint = ThemeColors.Danger
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        s.refundTitle,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            },
            text = {
                Column {
                    // The amount shown is the buyer transaction's amount text, formatted by
                    // formatPrice.
                    Text(
                        "\u9000\u6b3e\u91d1\u989d\uff1a" + formatPrice(buyerTransaction?.amountText),
                        color = AmountGold,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.height(12.dp))
                    // Disabled during submission so the reason cannot change while the request is
                    // in flight. Input is limited to three visible lines.
                    OutlinedTextField(
                        value = refundReason,
                        onValueChange = RefundReasonUpdater(refundReasonState),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isRefunding,
                        label = { Text(s.refundReasonLabel) },
                        placeholder = { Text(s.refundReasonHint) },
                        maxLines = 3
                    )
                }
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = ThemeColors.Surface
        )
    }
}

// ── Info row helper ──────────────────────────────────────────

@Composable
fun LabeledValueRow(label: String, value: String, modifier: Modifier = Modifier, isAmount: Boolean = false) {
    // Read so that a language change recomposes this row.
    LocalAppLanguage.current
    val s = AppStrings.Trade
    // The end padding keeps two weighted rows from touching. Amounts align to the end, labels and
    // other values to the start.
    Column(
        modifier = modifier.padding(end = 8.dp),
        horizontalAlignment = if (isAmount) Alignment.End else Alignment.Start
    ) {
        Text(
            label,
            color = LabelGray,
            fontSize = 11.sp,
            textAlign = if (isAmount) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            value,
            color = ValueText,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = if (isAmount) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Returns the price less FEE_RATE, rounded half-up to two decimals as plain text. The price text
 * is parsed as a BigDecimal, so decimal prices are not run through double arithmetic. Blank or
 * unparsable text falls back to priceAsDouble through BigDecimal.valueOf. Example: "100" gives 100
 * × 0.90 = 90.00, so "90.00"; "12.345" gives 11.1105, so "11.11".
 */
fun calculatePayoutAmount(trade: TradeItem): String {
        // Trimmed first, so surrounding spaces still parse. runCatching turns a
        // NumberFormatException into null, which selects the double fallback.
        val priceDecimal = trade.priceAmountValue?.trim()?.takeIf { it.isNotEmpty() }?.let { priceText ->
            runCatching { BigDecimal(priceText) }.getOrNull()
        } ?: BigDecimal.valueOf(trade.priceAsDouble)

        // The multiplier is 1 − 0.10 = 0.90. setScale(2, HALF_UP) fixes two decimals, and
        // toPlainString avoids exponent notation.
        return priceDecimal
            .multiply(BigDecimal.ONE.subtract(FEE_RATE))
            .setScale(2, RoundingMode.HALF_UP)
            .toPlainString()
}
