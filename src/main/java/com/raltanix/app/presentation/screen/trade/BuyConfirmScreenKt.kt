/*
 * Renders the purchase confirmation screen for one trade. It loads the trade and the wallet
 * balance and prefills a receiver address form from the signed-in user. It checks that form and
 * hands the buy action to CheckoutSubmitAction, then switches to a success view. BuyConfirmScreen
 * keeps all of its data in remembered state that its effects write, and the effects run in order:
 * load the trade and balance, refresh the profile address, then recompute the balance state.
 * BalanceState decides both what BalanceSection shows and whether the buy button is enabled. Each
 * address field has a touched flag, so later profile loads only fill fields the user has not
 * edited. AddressErrors collects one error text per field.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.AmountFormatter
import com.raltanix.app.data.repository.TradeRepository
import com.raltanix.app.data.repository.WalletRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch
import app.model.CreateTransactionData
import app.model.TradeItem
import app.text.LocalStrings
import com.raltanix.app.presentation.screen.trade.balanceState as resolveBalanceState
import com.raltanix.app.presentation.screen.trade.pickNonBlank as resolveContactField

/**
 * Shows a spinner until the trade request finishes. After that it shows either the success view,
 * once buySuccess is set, or the trade card, balance, receiver form and buy button. onBack
 * defaults to popping the back stack. After a successful purchase, the top-bar back action calls
 * onSuccess instead of onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BuyConfirmScreen(
    navController: NavController,
    tradeId: Int,
    onBack: () -> Unit = { navController.popBackStack() },
    onSuccess: () -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The snackbar state is remembered so that queued messages survive recomposition. The same
    // instance goes to the Scaffold host and to CheckoutSubmitAction.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    // This is read again on every recomposition. The address states below use it only on first
    // composition, because their remember calls take no keys.
    val currentUser = AuthManager.getUser()
    val scrollState = rememberScrollState()
    val s = LocalStrings.current.strings

    // Keyed on Unit, this runs once when the screen enters composition. If the context is not an
    // Activity, the window styling is skipped entirely.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        if (activity != null) {
            // Status bar in the theme colour with light-style icons
            val window = activity.window
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // trade is null both while loading and after a failed fetch. isLoadingTrade tells the two
    // apart, so a failure shows tradeNotFound instead of an endless spinner.
    var trade by remember { mutableStateOf<TradeItem?>(null) }
    var isLoadingTrade by remember { mutableStateOf(true) }
    val walletBalanceState = remember { mutableDoubleStateOf(0.0) }
    val balanceStateState = remember { mutableStateOf(BalanceState.LOADING) }
    // A default walletBalance of 0.0 cannot tell "not fetched" from an empty wallet. balanceLoaded
    // records whether the value came from a successful fetch, and only then is it passed on to
    // resolveBalanceState.
    var balanceLoaded by remember { mutableStateOf(false) }

    // Address fields start from the signed-in user's saved address
    val savedAddress = currentUser?.address
    // The name is chosen by resolveContactField from the saved receiver name and the profile
    // display name. The phone is chosen the same way from the saved receiver phone and the profile
    // phone.
    val receiverNameState = remember {
        mutableStateOf(resolveContactField(savedAddress?.receiverName, currentUser?.displayName))
    }
    val receiverPhoneState = remember {
        mutableStateOf(resolveContactField(savedAddress?.receiverPhone, currentUser?.phone))
    }
    val receiverProvinceState = remember { mutableStateOf(savedAddress?.province ?: "") }
    val receiverCityState = remember { mutableStateOf(savedAddress?.city ?: "") }
    val receiverDistrictState = remember { mutableStateOf(savedAddress?.district ?: "") }
    val receiverAddressState = remember { mutableStateOf(savedAddress?.detail ?: "") }
    // Save-to-profile starts unchecked. Its state goes to both the form and the submit action.
    val saveToProfileState = remember { mutableStateOf(false) }
    // Whether the user has edited each field; edited fields are never overwritten
    val nameTouchedState = remember { mutableStateOf(false) }
    var nameTouched by nameTouchedState
    val phoneTouchedState = remember { mutableStateOf(false) }
    var phoneTouched by phoneTouchedState
    val provinceTouchedState = remember { mutableStateOf(false) }
    var provinceTouched by provinceTouchedState
    val cityTouchedState = remember { mutableStateOf(false) }
    var cityTouched by cityTouchedState
    val districtTouchedState = remember { mutableStateOf(false) }
    var districtTouched by districtTouchedState
    val addressTouchedState = remember { mutableStateOf(false) }
    var addressTouched by addressTouchedState
    // submitted makes every field show its error even if it was never edited. isBuying disables
    // the buy button, turns back navigation into a no-op and swaps the button label for a spinner.
    val submittedState = remember { mutableStateOf(false) }
    val isBuyingState = remember { mutableStateOf(false) }
    val purchaseReceiptState = remember { mutableStateOf<CreateTransactionData?>(null) }
    val buySuccessState = remember { mutableStateOf(false) }

    // These delegates read and write the same State objects that are passed to
    // ReceiverFormCardContent and CheckoutSubmitAction. A write from either side therefore
    // recomposes this screen.
    var walletBalance by walletBalanceState
    var balanceState by balanceStateState
    var receiverName by receiverNameState
    var receiverPhone by receiverPhoneState
    var receiverProvince by receiverProvinceState
    var receiverCity by receiverCityState
    var receiverDistrict by receiverDistrictState
    var receiverAddress by receiverAddressState
    var saveToProfile by saveToProfileState
    var submitted by submittedState
    var isBuying by isBuyingState
    var purchaseReceipt by purchaseReceiptState
    var buySuccess by buySuccessState

    // This restarts when tradeId changes. The coroutines run on the scope from
    // rememberCoroutineScope, so they belong to the composition rather than to this effect, and a
    // restart does not cancel them.
    LaunchedEffect(tradeId) {
        scope.launch {
            // Any exception from the fetch becomes a null trade. isLoadingTrade is cleared either
            // way.
            trade = runCatching { TradeRepository.getTrade(tradeId) }.getOrNull()
            isLoadingTrade = false
        }
        // The balance is reset before the request is launched, so the section shows LOADING and
        // the buy button stays disabled until the fetch ends.
        balanceLoaded = false
        balanceState = BalanceState.LOADING
        scope.launch {
            // On failure, balanceLoaded stays false and resolveBalanceState receives a null
            // balance instead of the stale or default value.
            runCatching { WalletRepository.getBalance() }.onSuccess {
                walletBalance = it
                balanceLoaded = true
            }
            // If the trade request has not finished yet, trade?.price may still be null here. The
            // effect keyed on trade recomputes the state once the trade arrives.
            balanceState = resolveBalanceState(if (balanceLoaded) walletBalance else null, trade?.price)
        }
        // No saved province or city: fetch the profile address for the untouched fields
        if (savedAddress?.province.isNullOrBlank() && savedAddress?.city.isNullOrBlank()) {
            scope.launch {
                // A failed refresh yields null and leaves every field as it was.
                val user = runCatching { AuthManager.refreshUser() }.getOrNull()
                if (user != null) {
                    val address = user.address
                    // Each field is checked separately. An edit the user makes while the refresh
                    // is in flight sets that field's touched flag and is kept, while the other
                    // fields still fill in.
                    if (!nameTouched) {
                        receiverName = resolveContactField(address?.receiverName, user.displayName)
                    }
                    if (!phoneTouched) {
                        receiverPhone = resolveContactField(address?.receiverPhone, user.phone)
                    }
                    if (!provinceTouched) {
                        receiverProvince = address?.province ?: ""
                    }
                    if (!cityTouched) {
                        receiverCity = address?.city ?: ""
                    }
                    if (!districtTouched) {
                        receiverDistrict = address?.district ?: ""
                    }
                    if (!addressTouched) {
                        receiverAddress = address?.detail ?: ""
                    }
                }
            }
        }
    }

    // Re-sync untouched address fields whenever this screen becomes the current entry again
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // This runs on first composition and again each time the current back-stack entry changes, for
    // example on returning from the wallet route. It reads the user that AuthManager currently
    // holds instead of calling refreshUser.
    LaunchedEffect(currentBackStackEntry) {
        val user = AuthManager.getUser()
        if (user != null) {
            val address = user.address
            if (!nameTouched) {
                receiverName = resolveContactField(address?.receiverName, user.displayName)
            }
            if (!phoneTouched) {
                receiverPhone = resolveContactField(address?.receiverPhone, user.phone)
            }
            if (!provinceTouched) {
                receiverProvince = address?.province ?: ""
            }
            if (!cityTouched) {
                receiverCity = address?.city ?: ""
            }
            if (!districtTouched) {
                receiverDistrict = address?.district ?: ""
            }
            if (!addressTouched) {
                receiverAddress = address?.detail ?: ""
            }
        }
    }

    // This reruns when the balance, the trade or the loaded flag changes, but it is skipped while
    // the state is LOADING, because the fetch in flight sets the state itself. Example: the
    // balance loads as 200.0 before the trade, and the state is first resolved with a null price.
    // When a trade priced 150.0 arrives, this reruns with both values.
    LaunchedEffect(walletBalance, trade, balanceLoaded) {
        if (balanceState != BalanceState.LOADING) {
            balanceState = resolveBalanceState(if (balanceLoaded) walletBalance else null, trade?.price)
        }
    }

    // Field errors are shown once a field was edited or the form was submitted
    val errors = AddressErrors(
        if ((nameTouched || submitted) && receiverName.isBlank()) s.receiverNameRequired else null,
        if ((phoneTouched || submitted) && receiverPhone.isBlank()) {
            s.receiverPhoneRequired
        } else if (phoneTouched || submitted) {
            // The trimmed phone must be 11 digits, starting with 1 and then a digit from 3 to 9.
            // "13812345678" passes, while "12812345678" and "1381234567" get receiverPhoneInvalid.
            if (!Regex("^1[3-9]\\d{9}$").matches(receiverPhone.trim())) s.receiverPhoneInvalid else null
        } else {
            null
        },
        if ((provinceTouched || submitted) && receiverProvince.isBlank()) s.provinceRequired else null,
        if ((cityTouched || submitted) && receiverCity.isBlank()) s.cityRequired else null,
        if ((districtTouched || submitted) && receiverDistrict.isBlank()) s.districtRequired else null,
        if ((addressTouched || submitted) && receiverAddress.isBlank()) s.detailAddressRequired else null,
    )

    Scaffold(
        topBar = {
            TopBar(
                title = if (buySuccess) s.purchaseSuccessTitle else s.confirmPurchaseTitle,
                onBack = {
                    if (!isBuying) {
                        // A back press while a purchase is in flight does nothing. After success
                        // it calls onSuccess instead of onBack.
                        if (buySuccess) onSuccess() else onBack()
                    }
                },
            )
        },
        snackbarHost = {
            AppSnackbarHost(snackbarHostState)
        },
        containerColor = ThemeColors.background,
    ) { paddingValues ->
        if (isLoadingTrade) {
            // The spinner shows until the trade request finishes, whether it succeeded or not.
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = ThemeColors.primary)
            }
        } else if (buySuccess) {
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(2131165312),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = ThemeColors.primary,
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = s.purchaseSuccess,
                    color = ThemeColors.textPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(8.dp))
                // A "completed" status with more than 0 reward points shows orderCompleted. A
                // "pending" or "pending_ship" status shows the first fixed text. Anything else,
                // including "completed" with 0 points or a null receipt, shows the second fixed
                // text.
                val message = if (purchaseReceipt?.status == "completed" &&
                    (purchaseReceipt?.rewardPoints ?: 0) > 0
                ) {
                    s.orderCompleted
                } else if (listOf("pending", "pending_ship").contains(purchaseReceipt?.status)) {
                    "订单已付款，等待卖家发货"
                } else {
                    "可在【我的订单】中查看订单进度"
                }
                Text(
                    text = message,
                    color = ThemeColors.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(40.dp))
                // Done calls onSuccess, while the outlined back button below calls onBack.
                Button(
                    onClick = { onSuccess() },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary),
                ) {
                    Text(text = s.done, fontSize = 16.sp)
                }
                Spacer(Modifier.height(12.dp))
                OutlinedButton(
                    onClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = s.back, color = ThemeColors.textPrimary)
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(scrollState),
            ) {
                // trade is copied into a local value so the null check below smart-casts; a
                // delegated var cannot be smart-cast.
                val currentTrade = trade
                if (currentTrade == null) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(40.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = s.tradeNotFound,
                            color = ThemeColors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                } else {
                    // The formatter's result may be null. That shows "-" in the trade card and
                    // also keeps canBuy false.
                    val amountText = AmountFormatter.formatScaled(2, currentTrade.priceAmount ?: "")
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    ) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = s.tradeInfo,
                                color = ThemeColors.textPrimary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = "${s.amount}: ${amountText ?: "-"}",
                                color = ThemeColors.textSecondary,
                                fontSize = 14.sp,
                            )
                            Spacer(Modifier.height(4.dp))
                            // The price is shown with two decimals, so 12.5 appears as "¥12.50".
                            Text(
                                text = "${s.price}: ¥${"%.2f".format(currentTrade.price)}",
                                color = ThemeColors.primary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    // BalanceContentLambda receives the balance, price, state and two callbacks,
                    // and its result is invoked with the current composer. Recharge navigates to
                    // the "wallet" route. Retry repeats the initial fetch: it resets to LOADING,
                    // fetches, then resolves the state with whatever price the trade has.
                    BalanceContentLambda(
                        walletBalance,
                        currentTrade.price,
                        balanceState,
                        onRecharge = { navController.navigate("wallet") },
                        onRetry = {
                            balanceLoaded = false
                            balanceState = BalanceState.LOADING
                            scope.launch {
                                runCatching { WalletRepository.getBalance() }.onSuccess {
                                    walletBalance = it
                                    balanceLoaded = true
                                }
                                balanceState = resolveBalanceState(
                                    if (balanceLoaded) walletBalance else null,
                                    trade?.price,
                                )
                            }
                        },
                        changed = 0,
                    )(currentComposer, 0)
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    ) {
                        // The receiver form: name, phone, the province/city/district pickers, address, save option.
                        ReceiverFormCardContent(
                            s, BindingErrors(errors.nameError, errors.phoneError, errors.addressError),
                            receiverNameState, nameTouchedState, receiverPhoneState, phoneTouchedState,
                            provinceTouchedState, receiverProvinceState, cityTouchedState, districtTouchedState,
                            receiverCityState, receiverDistrictState, receiverAddressState, addressTouchedState,
                            saveToProfileState,
                        )
                    }
                    // This shows an info glyph and the single-line purchase notice on a tinted
                    // background. It is clipped before the background so the corners are rounded.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp, vertical = 4.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(ThemeColors.infoBackground)
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = "\u2139", color = ThemeColors.info, fontSize = 12.sp)
                        Spacer(Modifier.width(6.dp))
                        Text(
                            text = s.purchaseNotice,
                            color = ThemeColors.info,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    // A trade that is no longer active or has no stock left cannot be bought
                    val unavailable = if (currentTrade.status == null || currentTrade.status == "active") {
                        val quantity = currentTrade.quantity
                        !(quantity == null || quantity > 0)
                    } else {
                        true
                    }
                    // All four conditions must hold. LOADING, a failed balance fetch, an
                    // unavailable trade, a purchase in flight or a null amountText each keeps the
                    // button disabled.
                    val canBuy = !isBuying && !unavailable &&
                        balanceState == BalanceState.SUFFICIENT && amountText != null
                    // The click handler is CheckoutSubmitAction's invoke. It gets the form states,
                    // submittedState, isBuyingState, the balance states, and the receipt and
                    // success states that the success view reads. The enabled colour is primary
                    // unless the balance is INSUFFICIENT or the trade is unavailable. A disabled
                    // button always uses the border colour.
                    Button(
                        onClick = CheckoutSubmitAction(
                            unavailable, amountText, scope, currentTrade, isBuyingState, balanceStateState, submittedState,
                            receiverNameState, snackbarHostState, s, receiverPhoneState, receiverProvinceState, receiverCityState,
                            receiverDistrictState, receiverAddressState, walletBalanceState, tradeId, currentUser, saveToProfileState,
                            purchaseReceiptState, buySuccessState,
                        )::invoke,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).height(50.dp),
                        enabled = canBuy,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (balanceState != BalanceState.INSUFFICIENT && !unavailable) {
                                ThemeColors.primary
                            } else {
                                ThemeColors.border
                            },
                            disabledContainerColor = ThemeColors.border,
                        ),
                    ) {
                        // While isBuying is set, a small white spinner replaces the label.
                        if (isBuying) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Color.White,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            // Unavailability takes priority over an insufficient balance. In any
                            // other state, including LOADING, the label shows the confirm text
                            // with the price, even when the button is disabled.
                            Text(
                                text = when {
                                    unavailable -> s.tradeUnavailable
                                    balanceState == BalanceState.INSUFFICIENT -> s.insufficientBalance
                                    else -> "${s.confirmPurchase} ¥${"%.2f".format(currentTrade.price)}"
                                },
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    Spacer(Modifier.height(30.dp))
                }
            }
        }
    }
}

/**
 * Shows wallet information for the given BalanceState. LOADING shows loading text and SUFFICIENT
 * shows the balance. INSUFFICIENT shows the balance, the shortfall and a recharge button. Any
 * other state shows only a retry button. For example, a price of 120.0 and a balance of 85.5 give
 * a shortfall of ¥34.50. The shortfall is computed for every state but displayed only when the
 * balance is INSUFFICIENT.
 */
@Composable
fun BalanceSection(
    walletBalance: Double,
    price: Double,
    balanceState: BalanceState,
    onRecharge: () -> Unit,
    onRetry: () -> Unit,
) {
    val s = LocalStrings.current.strings
    // Amount still missing to pay for the trade
    val shortfall = price - walletBalance
    AnimatedVisibility(visible = true, enter = fadeIn(), exit = fadeOut()) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
            // The else branch catches every BalanceState value that is not handled above and
            // offers onRetry as the only action.
            when (balanceState) {
                BalanceState.LOADING -> Text(
                    text = s.balanceLoading,
                    color = ThemeColors.textSecondary,
                    fontSize = 14.sp,
                )
                BalanceState.SUFFICIENT -> Text(
                    text = "${s.walletBalance}: ¥${"%.2f".format(walletBalance)}",
                    color = ThemeColors.textPrimary,
                    fontSize = 14.sp,
                )
                BalanceState.INSUFFICIENT -> {
                    Text(
                        text = "${s.walletBalance}: ¥${"%.2f".format(walletBalance)}",
                        color = ThemeColors.textPrimary,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = "${s.balanceShortfall}: ¥${"%.2f".format(shortfall)}",
                        color = ThemeColors.error,
                        fontSize = 14.sp,
                    )
                    TextButton(onClick = onRecharge) {
                        Text(text = s.recharge, color = ThemeColors.primary)
                    }
                }
                else -> TextButton(onClick = onRetry) {
                    Text(text = s.retry, color = ThemeColors.primary)
                }
            }
        }
    }
}

/**
 * An outlined text field for the address form that is styled as an error whenever error is
 * non-null. In that case the error text appears as supporting text, and the borders and labels
 * switch to error colours. The field is single-line only when maxLines is 1. The placeholder is
 * shown only when it is not blank. The caller's modifier is applied to the wrapping Column, which
 * also fills the width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    error: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLines: Int = 1,
    minLines: Int = 1,
) {
    // One flag drives isError, the supporting text and every colour choice below, so they always
    // agree.
    val isError = error != null
    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            placeholder = if (placeholder.isNotBlank()) {
                { Text(placeholder) }
            } else {
                null
            },
            supportingText = if (error != null) {
                { Text(error) }
            } else {
                null
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = minLines,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = if (isError) ThemeColors.error else ThemeColors.primary,
                unfocusedBorderColor = if (isError) ThemeColors.errorLight else ThemeColors.border,
                errorBorderColor = ThemeColors.error,
                focusedLabelColor = if (isError) ThemeColors.error else ThemeColors.primary,
                unfocusedLabelColor = if (isError) ThemeColors.error else ThemeColors.textSecondary,
                errorLabelColor = ThemeColors.error,
            ),
        )
    }
}

/** The address form's error texts, null where a field is fine. */
data class AddressErrors(
    val nameError: String?,
    val phoneError: String?,
    val provinceError: String?,
    val cityError: String?,
    val districtError: String?,
    val addressError: String?,
)
