package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.model.CreateTransactionData
import app.model.User
import app.text.TextProvider
import com.raltanix.app.data.repository.TradeRepository

/**
 * Buys the listing for the receiver in the form. [expectedAmount] is the price the buyer confirmed
 * (the repository sends the listing's current price as the expected amount). On success the
 * receipt is kept, the shown [walletBalance] is lowered by the [price] and the success page shows;
 * on failure a snackbar tells so. [isBuying] is cleared either way.
 */
internal suspend fun SubmitPurchaseEffect(
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    tradeId: Int,
    expectedAmount: String,
    currentUser: User?,
    receiverPhone: MutableState<String>,
    isBuying: MutableState<Boolean>,
    receiverName: MutableState<String>,
    receiverProvince: MutableState<String>,
    receiverCity: MutableState<String>,
    receiverDistrict: MutableState<String>,
    receiverAddress: MutableState<String>,
    saveToProfile: MutableState<Boolean>,
    purchaseReceipt: MutableState<CreateTransactionData?>,
    buySuccess: MutableState<Boolean>,
    walletBalance: MutableDoubleState,
    price: Double,
) {
    try {
        purchaseReceipt.value = TradeRepository.buyTrade(
            tradeId = tradeId,
            receiverName = receiverName.value.trim(),
            receiverPhone = receiverPhone.value.trim(),
            province = receiverProvince.value,
            city = receiverCity.value,
            district = receiverDistrict.value,
            detail = receiverAddress.value,
            saveToProfile = saveToProfile.value && currentUser != null,
        )
        // The shown balance is lowered locally by the price instead of being fetched again.
        walletBalance.doubleValue -= price
        buySuccess.value = true
    } catch (e: Exception) {
        snackbarHostState.showSnackbar(s.purchaseFailed)
    } finally {
        isBuying.value = false
    }
}
