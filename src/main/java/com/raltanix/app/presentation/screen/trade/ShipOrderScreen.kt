package com.raltanix.app.presentation.screen.trade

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
    val sender = remember { List(6) { mutableStateOf("") } }
    val (senderName, senderPhone, senderProvince, senderCity, senderDistrict) = sender
    val senderAddress = sender[5]
    val cargoName = remember { mutableStateOf("标本") }
    val cargoWeight = remember { mutableStateOf("0.500") }
    val sfPayMethod = remember { mutableStateOf("2") }
    val showManual = remember { mutableStateOf(false) }
    val manualNo = remember { mutableStateOf("") }
    val shipSuccess = remember { mutableStateOf(false) }
    val waybillNo = remember { mutableStateOf("") }
    val recoveryMode = remember { mutableStateOf(RecoveryMode.READY) }
    val hasSavedShippingIntent = remember { mutableStateOf(false) }
    val errorTip = remember { mutableStateOf("") }
    val isShipping = remember { mutableStateOf(false) }
    val labels = listOf(s.nameLabel(), s.phoneLabel(), s.provinceLabel(), s.cityLabel(), s.districtLabel(), s.detailAddressLabel())

    Scaffold(topBar = { TopBar(title = s.shipNow(), onBackClick = popBack) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            if (shipSuccess.value) {
                Text(waybillNo.value)
                Button(onClick = ShipResultAction(onPrintFlag, popBack, isShipping, shipSuccess, waybillNo)) { Text(s.confirm()) }
                return@Column
            }
            sender.forEachIndexed { i, field ->
                OutlinedTextField(field.value, { field.value = it }, Modifier.fillMaxWidth(), enabled = !isShipping.value, label = { Text(labels[i]) })
            }
            OutlinedTextField(cargoName.value, { cargoName.value = it }, Modifier.fillMaxWidth(), label = { Text("cargo_name") })
            OutlinedTextField(cargoWeight.value, CargoWeightChangeHandler(cargoWeight), Modifier.fillMaxWidth(), label = { Text(s.weightLabel()) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(showManual.value, { showManual.value = it })
                Text(s.manualShippingLabel())
            }
            if (showManual.value) OutlinedTextField(manualNo.value, { manualNo.value = it }, Modifier.fillMaxWidth())
            if (errorTip.value.isNotEmpty()) Text(errorTip.value, color = ThemeColors.Error)
            Button(enabled = !isShipping.value, onClick = {
                val weight = cargoWeight.value.trim().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
                val phoneError = validatePhoneNumber(senderPhone.value)
                errorTip.value = phoneError ?: if (weight == null) s.weightHint() else ""
                if (errorTip.value.isEmpty() && weight != null) {
                    isShipping.value = true
                    scope.launch {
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
