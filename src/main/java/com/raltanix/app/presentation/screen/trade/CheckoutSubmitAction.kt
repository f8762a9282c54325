package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.CreateTransactionData
import app.model.TradeItem
import app.model.User
import app.text.TextProvider

/**
 * Submit button logic. Does nothing while a purchase is running, the item is
 * unavailable, the balance is not sufficient or there is no expected amount.
 * Otherwise validates the receiver fields and the wallet balance, shows a
 * snackbar for the first check that fails, and else starts the purchase.
 */
internal class CheckoutSubmitAction(
    private val isUnavailable: Boolean,
    private val expectedAmount: String?,
    private val scope: CoroutineScope,
    private val t: TradeItem,
    private val isBuying: MutableState<Boolean>,
    private val balanceState: MutableState<BalanceState>,
    private val submitted: MutableState<Boolean>,
    private val receiverName: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
    private val receiverPhone: MutableState<String>,
    private val receiverProvince: MutableState<String>,
    private val receiverCity: MutableState<String>,
    private val receiverDistrict: MutableState<String>,
    private val receiverAddress: MutableState<String>,
    private val walletBalance: MutableDoubleState,
    private val tradeId: Int,
    private val currentUser: User?,
    private val saveToProfile: MutableState<Boolean>,
    private val purchaseReceipt: MutableState<CreateTransactionData?>,
    private val buySuccess: MutableState<Boolean>
) {
    /**
     * Runs on each tap. Each guard below returns without setting submitted, so field errors stay
     * hidden while buying or while the balance is not SUFFICIENT.
     */
    operator fun invoke() {
        if (isBuying.value || isUnavailable ||
            balanceState.value != BalanceState.SUFFICIENT) return
        // With a null expectedAmount nothing happens, not even the submitted flag.
        expectedAmount?.let { expected ->
            submitted.value = true
            // Checks run in order; only the first failing one is reported.
            when {
                // Snackbars are launched in scope, so invoke returns at once without waiting for
                // dismissal.
                receiverName.value.isBlank() -> scope.launch { ConfirmSnackbarEffect(snackbarHostState, s) }
                // Trimmed value must be 11 digits: 1, then 3-9, then nine digits. For example,
                // "13812345678" passes but "12812345678" fails.
                !receiverPhone.value.trim().matches(Regex("^1[3-9]\\d{9}$")) ->
                    scope.launch { BuyConfirmSnackbarEffect(snackbarHostState, s) }
                receiverProvince.value.isBlank() ->
                    scope.launch { BuyConfirmErrorSnackbarEffect(snackbarHostState, s) }
                receiverCity.value.isBlank() ->
                    scope.launch { CityMissingSnackbarEffect(snackbarHostState, s) }
                receiverDistrict.value.isBlank() ->
                    scope.launch { DistrictMissingSnackbarEffect(snackbarHostState, s) }
                receiverAddress.value.isBlank() ->
                    scope.launch { ShowSnackbarMessage(snackbarHostState, s).invoke() }
                // Balance is checked only after every address field passes. A balance exactly
                // equal to the price is enough.
                walletBalance.value < t.priceAsDouble ->
                    scope.launch { WalletBalanceSnackbarEffect(snackbarHostState, s, t, walletBalance)(this) }
                else -> {
                    // Set before launching so that a second tap, even before the coroutine starts,
                    // returns at the first guard. This action never clears it;
                    // BuyConfirmSubmitAction receives it.
                    isBuying.value = true
                    scope.launch {
                        BuyConfirmSubmitAction(
                            snackbarHostState,
                            s,
                            tradeId,
                            expected,
                            currentUser,
                            receiverPhone,
                            isBuying,
                            receiverName,
                            receiverProvince,
                            receiverCity,
                            receiverDistrict,
                            receiverAddress,
                            saveToProfile,
                            purchaseReceipt,
                            buySuccess
                        )
                        if (buySuccess.value) walletBalance.doubleValue -= t.price
                    }
                }
            }
        }
    }
}
