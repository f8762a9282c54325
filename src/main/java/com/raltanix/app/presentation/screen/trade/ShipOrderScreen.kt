/*
 * Runs the seller's shipping form. It loads the buyer's receiving details for the transaction and
 * fills the sender from a stored copy or, failing that, through PrefillContactCoroutine. On submit
 * it checks the phone and the weight, then hands everything to ShipSubmitCoroutine. Every value is
 * a remembered Compose state that the helper pieces read and write by reference, so the form, the
 * submit coroutine and the result view share one set of fields. Once shipSuccess turns true, the
 * form is replaced by the waybill number and a confirm button.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.LocalContext
import app.security.ShippingSenderStore
import com.raltanix.app.data.repository.TradeRepository
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltanix.app.data.location.LocationUtils.validatePhoneNumber
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings
import java.math.RoundingMode
import kotlinx.coroutines.launch

/** 卖家发货（顺丰）：填写寄件人和货物，提交后显示运单号。 */
@Composable
fun ShipOrderScreen(
    navController: NavController,
    txnId: Int,
    tradeId: Int,
    popBack: () -> Unit,
    onPrintFlag: (String) -> Unit,
) {
    val s = LocalStrings.current.strings
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The six sender fields by index: name, phone, province, city, district, address. The
    // stored-sender copy and the submit call both rely on this order.
    val sender = remember { List(6) { mutableStateOf("") } }
    // A Kotlin List only destructures into component1 to component5, so the sixth field, the
    // address, has to be taken by index on the next line.
    val (senderName, senderPhone, senderProvince, senderCity, senderDistrict) = sender
    val senderAddress = sender[5]
    // The receiver (the buyer) as the order holds it, shown by ShipCardContent2.
    val buyer = remember { List(4) { mutableStateOf("") } }
    // Index order matches the order detail's receiverName, receiverPhone, receiverProvince and
    // receiverCity as they are copied in below.
    val (buyerName, buyerPhone, buyerProvince, buyerCity) = buyer
    // Starts true and is only ever set to false, after the first detail load ends either way.
    val isLoadingBuyer = remember { mutableStateOf(true) }
    val shippingState = remember { mutableStateOf<String?>(null) }
    // The detail-loading effect below is keyed on this counter, so each change to it fetches the
    // order again; ShipCardContent3 receives it.
    val loadAttempt = remember { mutableIntStateOf(0) }
    val isLocating = remember { mutableStateOf(false) }
    val locationError = remember { mutableStateOf("") }
    val cargoName = remember { mutableStateOf("标本") }
    // The default passes the submit check as it stands: it is positive, and setScale(3) keeps it
    // as "0.500".
    val cargoWeight = remember { mutableStateOf("0.500") }
    // No control on this screen changes it; it only reaches ShipSubmitCoroutine as given.
    val sfPayMethod = remember { mutableStateOf("2") }
    val showManual = remember { mutableStateOf(false) }
    val manualNo = remember { mutableStateOf("") }
    val shipSuccess = remember { mutableStateOf(false) }
    val waybillNo = remember { mutableStateOf("") }
    // Starts at READY and is read and written only by ShipSubmitCoroutine and ShipCardContent3.
    val recoveryMode = remember { mutableStateOf(RecoveryMode.READY) }
    // The screen never sets this itself; it is handed to ShipSubmitCoroutine, and only while it is
    // true is the ShipCardContent3 card drawn.
    val hasSavedShippingIntent = remember { mutableStateOf(false) }
    val errorTip = remember { mutableStateOf("") }
    val isShipping = remember { mutableStateOf(false) }
    // Once the permission is granted, locating starts as a tap would (RequestLocationPermission).
    val launcherHolder = remember { arrayOfNulls<ManagedActivityResultLauncher<String, Boolean>>(1) }
    // The result callback needs the launcher itself to restart locating, but the launcher does not
    // exist until this call returns, so it reads it back from launcherHolder. A denial only sets
    // the error text.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) RequestLocationPermission(context, scope, s, launcherHolder[0]!!, senderProvince, senderCity, locationError, isLocating)()
        else locationError.value = s.text423()
    }
    // Written on every composition, before any permission result can be delivered, so the
    // callback's non-null read finds the launcher.
    launcherHolder[0] = launcher

    // The sender saved by the last shipment comes back; with none saved, the profile fills it.
    LaunchedEffect(Unit) {
        // Null both when nobody is signed in and when that user has nothing stored.
        val saved = AuthManager.getUser()?.let { ShippingSenderStore.load(it.id) }
        if (saved != null) {
            // The list order matches the sender indices, so each saved value lands in its own
            // field.
            listOf(saved.name, saved.phone, saved.province, saved.city, saved.district, saved.address).forEachIndexed { i, v -> sender[i].value = v }
        } else {
            // Fresh flags, all false, created for this one call and kept nowhere else.
            val touched = List(6) { mutableStateOf(false) }
            PrefillContactCoroutine(touched[0], senderName, touched[1], senderPhone, touched[2], senderProvince, touched[3], senderCity, touched[4], senderDistrict, touched[5], senderAddress)
        }
    }
    // Runs once when the screen starts, and again each time loadAttempt changes.
    LaunchedEffect(loadAttempt.intValue) {
        // A null receiver part becomes an empty field. On failure the buyer fields keep whatever
        // they held and only the error text changes.
        TradeRepository().getTransactionDetail(txnId).onSuccess { order ->
            listOf(order.receiverName, order.receiverPhone, order.receiverProvince, order.receiverCity).forEachIndexed { i, v -> buyer[i].value = v.orEmpty() }
            shippingState.value = order.shippingState
        }.onFailure { errorTip.value = it.message ?: it.toString() }
        // Cleared after both outcomes, so the buyer card leaves its loading state even when the
        // request failed.
        isLoadingBuyer.value = false
    }

    Scaffold(topBar = { TopBar(title = s.shipNow(), onBackClick = popBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            // After a successful shipment, only the waybill number and confirm button are drawn;
            // the early return skips the whole form below.
            if (shipSuccess.value) {
                Text(waybillNo.value)
                Button(onClick = ShipResultAction(onPrintFlag, popBack, isShipping, shipSuccess, waybillNo)) { Text(s.confirm()) }
                return@Column
            }
            ShipCardContent2(isLoadingBuyer, buyerName, buyerPhone, buyerProvince, buyerCity, s)
            // ShipCardContent builds the sender card, which is then called on this Column's scope.
            // Its first argument keeps the card editable only while no shipment is in flight.
            ShipCardContent(!isShipping.value, s, isLocating, context, scope, launcher, senderProvince, senderCity, locationError, senderName, senderPhone, senderDistrict, senderAddress)(this)
            // The card exists only after ShipSubmitCoroutine has set hasSavedShippingIntent.
            if (hasSavedShippingIntent.value) with(ShipCardContent3(recoveryMode, shippingState, loadAttempt, isShipping)) { invoke() }
            OutlinedTextField(cargoName.value, { cargoName.value = it }, Modifier.fillMaxWidth(), label = { Text("cargo_name") })
            // Edits pass through CargoWeightChangeHandler rather than being stored directly.
            OutlinedTextField(cargoWeight.value, CargoWeightChangeHandler(cargoWeight), Modifier.fillMaxWidth(), label = { Text(s.weightLabel()) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(showManual.value, { showManual.value = it })
                Text(s.manualShippingLabel())
            }
            if (showManual.value) OutlinedTextField(manualNo.value, { manualNo.value = it }, Modifier.fillMaxWidth())
            if (errorTip.value.isNotEmpty()) Text(errorTip.value, color = ThemeColors.Error)
            // A phone error wins over a weight error. The weight must parse as a positive decimal
            // after trimming, so "0", "-1" and "abc" all give the weight hint. A valid value is
            // rounded half-up to three places: " 1.2345 " is sent as "1.235", and "1e2" as
            // "100.000".
            Button(enabled = !isShipping.value, onClick = {
                val weight = cargoWeight.value.trim().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
                val phoneError = validatePhoneNumber(senderPhone.value)
                errorTip.value = phoneError ?: if (weight == null) s.weightHint() else ""
                if (errorTip.value.isEmpty() && weight != null) {
                    // Set before the coroutine starts, so the button disables at once and a second
                    // tap cannot send a second shipment. The screen hands the state to
                    // ShipSubmitCoroutine and does not clear it itself.
                    isShipping.value = true
                    scope.launch {
                        // The signed-in user is read at the moment of submitting and may be null.
                        ShipSubmitCoroutine(
                            weight.setScale(3, RoundingMode.HALF_UP).toPlainString(), txnId, AuthManager.getUser(), s,
                            senderName, senderPhone, senderProvince, senderCity, senderDistrict, senderAddress,
                            cargoName, sfPayMethod, showManual, manualNo, shipSuccess, waybillNo, recoveryMode,
                            hasSavedShippingIntent, errorTip, isShipping,
                        )
                    }
                }
            }) { Text(s.shipButtonLabel()) }
        }
    }
}
