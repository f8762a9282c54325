/*
 * Shows the checkout confirmation for cart items and collects the receiver address for the order.
 * One effect loads the cart and keeps every item when all is true, or only the ids parsed from
 * selectedIds. A second effect may refresh the address fields from the server profile without
 * overwriting fields the user has already touched. Validation errors are derived from the field
 * values together with the touched and submitted flags. Submission is handed to
 * CheckoutSubmitAction2, which receives the same MutableState holders the screen renders from.
 * CartItemRow draws each line, and parseItemPrice supplies both the row prices and the total.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.local.RegionData as LocalRegionData
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.ChineseTextProvider as AppStrings
import util.resolveImageUrl
import app.model.CartItem
import app.model.TradeItem
import com.raltanix.app.presentation.screen.trade.pickNonBlank as pick
import session.SessionEvents
import java.math.BigDecimal
import kotlinx.coroutines.launch
import java.math.RoundingMode

/**
 * Top-level colour taken from ThemeColors.price; CartItemRow uses it as the colour of each row's
 * price text.
 */
val screenBackground = ThemeColors.price

/**
 * Renders in one of four states, checked in this order: loading, submitted successfully, empty
 * selection, and the order form. When all is true, selectedIds is ignored.
 */
@Composable
fun CartCheckoutConfirmScreen(navController: NavController, all: Boolean, selectedIds: String) {
    val s = AppStrings.current.strings
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()

    // Runs once when the screen enters composition: it sets the status bar colour and asks for
    // dark status-bar icons. It does nothing when the context is not an Activity.
    DisposableEffect(Unit) {
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            // themed status bar with dark icons
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            WindowCompat.getInsetsController(window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // Several values are kept both as a MutableState holder and as a delegated var. The holder is
    // passed to AddressFormCard or CheckoutSubmitAction2 so those functions can read and write the
    // same state, while the var gives this function plain reads and writes.
    val cartItemsState = remember { mutableStateOf<List<CartItem>>(emptyList()) }
    var cartItems by cartItemsState
    var isLoading by remember { mutableStateOf(true) }
    val isSubmittingState = remember { mutableStateOf(false) }
    var isSubmitting by isSubmittingState
    val submitSuccessState = remember { mutableStateOf(false) }
    var submitSuccess by submitSuccessState
    var snackbarMsg by remember { mutableStateOf("") }

    // Parses the id list once per distinct selectedIds string. For example, " 3, 7,x" becomes [3,
    // 7], because trimmed parts that are not integers are dropped; a blank string yields an empty
    // list.
    val selectedCartIds = remember(selectedIds) {
        if (selectedIds.isBlank()) {
            emptyList()
        } else {
            selectedIds.split(",")
                .mapNotNull { it.trim().toIntOrNull() }
        }
    }

    // Read on every recomposition, but it only seeds the remembered fields below and the
    // saved-address shortcut; savedAddress is null when there is no user or no stored address.
    val user = AuthManager.user
    val savedAddress = user?.address

    // pick chooses between the saved receiver name and the account display name. Because the
    // remember has no key, this runs only on first composition, and later changes reach the field
    // only through the profile-refresh effect or the saved-address shortcut.
    val receiverNameState = remember {
        mutableStateOf(pick(savedAddress?.receiverName, user?.displayName))
    }
    var receiverName by receiverNameState
    val receiverPhoneState = remember {
        mutableStateOf(pick(savedAddress?.receiverPhone, user?.phone))
    }
    var receiverPhone by receiverPhoneState
    val receiverProvinceState = remember { mutableStateOf(savedAddress?.province ?: "") }
    var receiverProvince by receiverProvinceState
    val receiverCityState = remember { mutableStateOf(savedAddress?.city ?: "") }
    var receiverCity by receiverCityState
    val receiverDistrictState = remember { mutableStateOf(savedAddress?.district ?: "") }
    var receiverDistrict by receiverDistrictState
    val receiverDetailState = remember { mutableStateOf(savedAddress?.detail ?: "") }
    var receiverDetail by receiverDetailState
    // Touched flags do two jobs: they hide a field's error until that field is touched, and they
    // stop the profile-refresh effect from overwriting the field. AddressFormCard receives them as
    // holders.
    val nameTouchedState = remember { mutableStateOf(false) }
    var nameTouched by nameTouchedState
    val phoneTouchedState = remember { mutableStateOf(false) }
    var phoneTouched by phoneTouchedState
    val provinceTouchedState = remember { mutableStateOf(false) }
    var provinceTouched by provinceTouchedState
    val cityTouchedState = remember { mutableStateOf(false) }
    var cityTouched by cityTouchedState
    val detailTouchedState = remember { mutableStateOf(false) }
    var detailTouched by detailTouchedState
    val districtTouchedState = remember { mutableStateOf(false) }
    var districtTouched by districtTouchedState
    // Once set, every error below shows regardless of the touched flags. CheckoutSubmitAction2
    // receives this holder, so the submit path can reveal all errors at once.
    val submittedState = remember { mutableStateOf(false) }
    var submitted by submittedState

    // Error values are recomputed on each recomposition; null means the field shows no error. Each
    // message is the prompt string followed by the field label.
    val nameError = when {
        (nameTouched || submitted) && receiverName.isBlank() -> s.pleaseEnter + s.receiverNameLabel
        else -> null
    }
    // The blank check comes first, so an empty phone gets the "please enter" message rather than
    // the format error. The regex needs exactly 11 digits after trimming: a leading 1, then 3–9,
    // then nine digits. "13812345678" passes, "12812345678" fails on the second digit, and
    // "1381234567" fails on length.
    val phoneError = when {
        (phoneTouched || submitted) && receiverPhone.isBlank() -> s.pleaseEnter + s.receiverPhoneLabel
        (phoneTouched || submitted) && !receiverPhone.trim().matches(Regex("^1[3-9]\\d{9}$")) -> s.phoneFormatError
        else -> null
    }
    val detailError = when {
        (detailTouched || submitted) && receiverDetail.isBlank() -> s.pleaseEnter + s.detailAddressLabel
        else -> null
    }
    // Province and city have their own errors. No error value exists for district, so a blank
    // district is not flagged here.
    val provinceError = when {
        (provinceTouched || submitted) && receiverProvince.isBlank() -> s.pleaseEnter + s.provinceLabel
        else -> null
    }
    val cityError = when {
        (cityTouched || submitted) && receiverCity.isBlank() -> s.pleaseEnter + s.cityLabel
        else -> null
    }

    // Loads the cart once. isLoading is cleared after a success, an HTTP failure or a caught
    // exception, so the spinner gives way to the empty view or the form.
    LaunchedEffect(Unit) {
        try {
            val response = ApiClient.apiService.getCart()
            if (response.isSuccessful) {
                val rawItems = response.body()?.data ?: emptyList()
                // Example: when all is false, selectedCartIds is [3, 7] and the cart holds ids 3,
                // 5 and 7, the screen keeps items 3 and 7. Selected ids that are not in the cart
                // are ignored without any message.
                cartItems = if (all) rawItems else rawItems.filter { it.id in selectedCartIds }
            } else {
                // A 401 clears the stored auth and raises the session-expired event, and the
                // load-failure snackbar is still shown after that.
                if (response.code() == 401) {
                    AuthManager.clearAuth()
                    SessionEvents.onAuthExpired()
                }
                snackbarMsg = s.loadCartFailed
            }
        } catch (e: Exception) {
            snackbarMsg = s.networkError + "：" + e.message
        }
        isLoading = false
    }

    // fill the receiver fields from the latest profile when some are still empty
    LaunchedEffect(Unit) {
        // Only name, phone and province decide whether to skip the request. A form with those
        // three filled but a blank city or detail makes no request.
        if (receiverName.isNotBlank() && receiverPhone.isNotBlank() && receiverProvince.isNotBlank()) {
            return@LaunchedEffect
        }
        try {
            val response = ApiClient.apiService.getCurrentUser()
            if (response.isSuccessful) {
                val remoteUser = response.body()?.data
                // The profile is applied only when its id matches the current AuthManager user and
                // it has an address; otherwise the form stays unchanged.
                val latestUser = remoteUser?.takeIf { it.id == AuthManager.user?.id }
                latestUser?.address?.let { address ->
                    if (!nameTouched) receiverName = pick(address.receiverName, latestUser?.displayName)
                    if (!phoneTouched) receiverPhone = pick(address.receiverPhone, latestUser?.phone)
                    if (!provinceTouched && receiverProvince.isBlank()) receiverProvince = address.province ?: ""
                    if (!cityTouched && receiverCity.isBlank()) receiverCity = address.city ?: ""
                    if (!districtTouched && receiverDistrict.isBlank()) receiverDistrict = address.district ?: ""
                    if (!detailTouched && receiverDetail.isBlank()) receiverDetail = address.detail ?: ""
                }
            }
        } catch (e: Exception) {
            // keep the current form values
        }
    }

    // Keyed on the message text. showSnackbar suspends until the snackbar is dismissed, and the
    // message is then reset to blank, so the same text can trigger a snackbar again later. The
    // rerun caused by the reset does nothing because the message is blank.
    LaunchedEffect(snackbarMsg) {
        if (snackbarMsg.isNotBlank()) {
            snackbarHostState.showSnackbar(snackbarMsg)
            snackbarMsg = ""
        }
    }

    // Sums parseItemPrice over items that have a tradeItem; items without one add zero. For
    // example, "12.5" and "3.333" give 15.833.
    val totalPrice = cartItems.fold(BigDecimal.ZERO) { acc, item ->
        acc + (item.tradeItem?.let { parseItemPrice(it) } ?: BigDecimal.ZERO)
    }
    // Rounds to two places with HALF_UP, so 15.833 becomes "15.83" and 15.835 becomes "15.84".
    // toPlainString avoids exponent notation. The same text appears in the total row and on the
    // button.
    val totalPriceText = totalPrice.setScale(2, RoundingMode.HALF_UP).toPlainString()

    // The title switches to the submitted text after success. Back navigation is ignored while a
    // submission is in flight and has not yet succeeded.
    Scaffold(
        topBar = {
            TopBar(
                title = if (submitSuccess) s.orderSubmitted else s.confirmOrder,
                onBack = {
                    if (submitSuccess || !isSubmitting) {
                        navController.popBackStack()
                    }
                }
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background
    ) { paddingValues ->
        when {
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = ThemeColors.primary)
                }
            }
            // Success is checked before emptiness, so the confirmation view shows even if
            // cartItems is empty at that point.
            submitSuccess -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(2131165312),
                        contentDescription = null,
                        modifier = Modifier.size(72.dp),
                        tint = ThemeColors.primary
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = s.orderSubmitted,
                        color = ThemeColors.textPrimary,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = s.orderSubmittedHint,
                        color = ThemeColors.textTertiary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    // Returns to the previous destination with the same pop used by the top bar.
                    Button(
                        onClick = { navController.popBackStack() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary)
                    ) {
                        Text(s.backToCart)
                    }
                }
            }
            cartItems.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = s.cartEmpty,
                        color = ThemeColors.textTertiary,
                        fontSize = 16.sp
                    )
                }
            }
            else -> {
                // Built once per form composition and passed, together with fieldShape, into
                // AddressFormCard so all receiver fields share one style.
                val textFieldColors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = ThemeColors.textPrimary,
                    unfocusedTextColor = ThemeColors.textPrimary,
                    focusedBorderColor = ThemeColors.primary,
                    unfocusedBorderColor = ThemeColors.border,
                    errorBorderColor = ThemeColors.error,
                    errorLabelColor = ThemeColors.error
                )
                val fieldShape = RoundedCornerShape(10.dp)
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            // One CartItemRow per kept item; rows whose tradeItem is null draw
                            // nothing.
                            cartItems.forEach { item ->
                                CartItemRow(item)
                            }
                        }
                    }
                    // Shown only when the user had a stored address. Tapping overwrites all six
                    // fields with the saved values, using blank for missing parts. Unlike the
                    // initial values, there is no fallback to the display name or account phone,
                    // and the touched flags are left as they are.
                    if (savedAddress != null) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 2.dp)
                                .clickable {
                                    receiverName = savedAddress.receiverName ?: ""
                                    receiverPhone = savedAddress.receiverPhone ?: ""
                                    receiverProvince = savedAddress.province ?: ""
                                    receiverCity = savedAddress.city ?: ""
                                    receiverDistrict = savedAddress.district ?: ""
                                    receiverDetail = savedAddress.detail ?: ""
                                },
                            shape = RoundedCornerShape(10.dp),
                            color = ThemeColors.highlight
                        ) {
                            Text(
                                text = s.useSavedAddress,
                                modifier = Modifier.padding(12.dp),
                                color = ThemeColors.primary,
                                fontSize = 13.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(6.dp))
                    }
                    // Name, phone and detail are passed as value and setter pairs, while province,
                    // city and district are passed as holders, so AddressFormCard can update them
                    // directly.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        // The receiver form: name, phone, the province and city pickers, district, detail.
                        AddressFormCard(
                            receiverName, { receiverName = it }, nameError,
                            receiverPhone, { receiverPhone = it }, phoneError,
                            receiverProvinceState, provinceError,
                            receiverCityState, cityError,
                            receiverDistrictState,
                            receiverDetail, { receiverDetail = it }, detailError,
                            nameTouchedState, phoneTouchedState, provinceTouchedState, cityTouchedState,
                            districtTouchedState, detailTouchedState, fieldShape, textFieldColors, s,
                        )
                    }
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(s.totalLabel)
                            Spacer(modifier = Modifier.weight(1f))
                            Text(totalPriceText)
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // CheckoutSubmitAction2 builds the click handler from the shared holders, the
                    // parsed ids and the formatted total. While isSubmitting is true the button is
                    // disabled and shows a spinner, so a second tap has no effect.
                    Button(
                        onClick = CheckoutSubmitAction2(
                            scope, all, selectedCartIds, isSubmittingState, submittedState, receiverNameState, snackbarHostState, s,
                            receiverPhoneState, receiverProvinceState, receiverCityState, receiverDetailState, cartItemsState,
                            totalPriceText, user, receiverDistrictState, submitSuccessState
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .height(50.dp),
                        enabled = !isSubmitting,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ThemeColors.primary,
                            disabledContainerColor = ThemeColors.border
                        )
                    ) {
                        if (isSubmitting) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text("${s.confirmOrder} ¥$totalPriceText")
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
        }
    }
}

/**
 * Draws nothing when the cart item has no tradeItem. The title prefers the specimen's Chinese
 * name, then its Latin name, then the product type, and falls back to the unknown-specimen text.
 */
@Composable
fun CartItemRow(item: CartItem) {
    val s = AppStrings.current.strings
    val tradeItem = item.tradeItem ?: return

    val title = if (!tradeItem.specimen?.chineseName.isNullOrBlank()) {
        // Each non-null assertion is reached only after the non-blank check on the same property
        // in its branch condition.
        tradeItem.specimen!!.chineseName!!
    } else if (!tradeItem.specimen?.latinName.isNullOrBlank()) {
        tradeItem.specimen!!.latinName!!
    } else if (!tradeItem.productType.isNullOrBlank()) {
        tradeItem.productType!!
    } else {
        s.unknownSpecimen
    }
    val imageUrl = tradeItem.specimen?.images?.firstOrNull()?.url
    // The subtitle shows the product type even when that type was already used as the title.
    val subtitle = tradeItem.productType?.takeIf { it.isNotBlank() } ?: s.unknownProductType

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(ThemeColors.surface)
        ) {
            // Uses the first specimen image, passed through resolveImageUrl before loading; a
            // missing or blank URL shows the emoji placeholder instead.
            if (imageUrl != null && imageUrl.isNotBlank()) {
                AsyncImage(
                    model = resolveImageUrl(imageUrl),
                    contentDescription = title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text("🍄", fontSize = 20.sp)
                }
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = ThemeColors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 2.dp),
                color = ThemeColors.textTertiary,
                fontSize = 11.sp
            )
        }
        // Uses the same parseItemPrice and two-place HALF_UP rounding as the screen total, so the
        // row prices add up to the displayed total before rounding.
        Text(
            text = "¥${parseItemPrice(tradeItem).setScale(2, RoundingMode.HALF_UP).toPlainString()}",
            color = screenBackground,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Copies LocalRegionData.PROVINCE_CITY_MAP into a map from each province to the list of its inner
 * map's keys; the inner map's values are dropped. The LinkedHashMap keeps provinces in the order
 * the source iterates and is presized to the province count.
 */
fun provinceCityMap(): LinkedHashMap<String, List<String>> {
    val regions = LocalRegionData.PROVINCE_CITY_MAP
    return LinkedHashMap<String, List<String>>(regions.size).apply {
        regions.forEach { (province, cityMap) ->
            this[province] = cityMap.keys.toList()
        }
    }
}

/**
 * Prefers the trimmed text price. "  19.90 " gives exactly 19.90, while null, empty or unparsable
 * text such as "abc" falls back to priceAsDouble. The return inside onSuccess leaves
 * parseItemPrice directly, because onSuccess is inline.
 */
fun parseItemPrice(tradeItem: TradeItem): BigDecimal {
    val priceText = tradeItem.priceAmount?.trim()
    if (!priceText.isNullOrEmpty()) {
        runCatching { BigDecimal(priceText) }.onSuccess { return it }
    }
    // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes 0.1
    // rather than its full binary expansion.
    return BigDecimal.valueOf(tradeItem.priceAsDouble)
}
