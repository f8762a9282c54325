/*
 * Validates the checkout form when invoked and, only if every check passes, launches
 * checkoutSubmit in the given scope. The checks run in a fixed order: name, phone, province, city,
 * detail, then cart ids. The first failure shows its own short snackbar and returns, so each tap
 * shows at most one message. District is never validated but is still passed on. isSubmitting is
 * both the repeat-tap guard and a state object handed to checkoutSubmit along with submitSuccess.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TradeScreenState

internal class CheckoutSubmitAction2(
    private val scope: CoroutineScope,
    private val all: Boolean,
    private val selectedCartIds: List<Int>,
    private val isSubmitting: MutableState<Boolean>,
    private val submitted: MutableState<Boolean>,
    private val receiverName: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val s: TradeScreenState,
    private val receiverPhone: MutableState<String>,
    private val receiverProvince: MutableState<String>,
    private val receiverCity: MutableState<String>,
    private val receiverDetail: MutableState<String>,
    private val cartItems: MutableState<List<app.model.CartItem>>,
    private val totalPriceText: String,
    private val currentUser: app.model.User?,
    private val receiverDistrict: MutableState<String>,
    private val submitSuccess: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Taps during an in-flight submission are ignored entirely, and even submitted stays
        // unchanged.
        if (isSubmitting.value) return
        // Set on every attempt that passes the in-flight guard, including attempts that fail
        // validation below.
        submitted.value = true

        // ========== 表单校验 ==========
        if (receiverName.value.isBlank()) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    s.text497,
                    duration = SnackbarDuration.Short
                )
            }
            return
        }
        // Trimming first lets surrounding spaces pass, e.g. " 13812345678 " matches, while an
        // inner space or a 10-digit number does not.
        val phoneVal = receiverPhone.value.trim()
        // 中国大陆手机号：1 开头，第二位 3-9，共 11 位
        if (!Regex("^1[3-9]\\d{9}$").matches(phoneVal)) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    s.text499,
                    duration = SnackbarDuration.Short
                )
            }
            return
        }
        if (receiverProvince.value.isBlank()) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    s.text500,
                    duration = SnackbarDuration.Short
                )
            }
            return
        }
        if (receiverCity.value.isBlank()) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    s.text501,
                    duration = SnackbarDuration.Short
                )
            }
            return
        }
        if (receiverDetail.value.isBlank()) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    s.text502,
                    duration = SnackbarDuration.Short
                )
            }
            return
        }
        // With all true, every current cart item is ordered and selectedCartIds is ignored, e.g.
        // items with ids 3 and 7 give [3, 7].
        val cartIds = if (all) {
            cartItems.value.map { item -> item.id }
        } else {
            selectedCartIds
        }
        // Reached by an empty cart in all mode or by an empty selection.
        if (cartIds.isEmpty()) {
            scope.launch {
                snackbarHostState.showSnackbar(
                    s.text503,
                    duration = SnackbarDuration.Short
                )
            }
            return
        }

        // Set synchronously before the launch, so a second tap that arrives before the coroutine
        // runs hits the guard at the top.
        isSubmitting.value = true
        scope.launch { checkoutSubmit(cartIds, totalPriceText, currentUser, snackbarHostState, s, receiverName, receiverPhone, receiverProvince, receiverCity, receiverDistrict, receiverDetail, submitSuccess, isSubmitting) }
    }
}
