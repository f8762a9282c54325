/*
 * Fetches the delivery notice for one trade record and copies its fields into Compose state
 * holders owned by the caller. load raises the loading flag, then calls the API with the record's
 * id. It writes the delivering and delivered flags and the text fields, and reports problems
 * through the snackbar. The finally block lowers the loading flag on every path, including early
 * returns and exceptions.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import app.model.TransactionItem as TradeRecord
import app.text.TextProvider

class DeliveryStatusLoader(
    private val bt: TradeRecord,
    private val snackbarHostState: SnackbarHostState,
    private val texts: TextProvider,
    private val isLoadingDelivery: MutableState<Boolean>,
    private val isDelivering: MutableState<Boolean>,
    private val isDelivered: MutableState<Boolean>,
    private val deliveryStatusDesc: MutableState<String>,
    private val courierName: MutableState<String>,
    private val courierPhone: MutableState<String>,
    private val deliveryTime: MutableState<String>
) {

    suspend fun load() {
        isLoadingDelivery.value = true
        try {
            val response = ApiClient.getApiService().getDeliveryNotice(bt.id)
            // On an unsuccessful HTTP response, the snackbar shows the query-failed text and no
            // state fields change.
            if (!response.isSuccessful) {
                snackbarHostState.showSnackbar(texts.deliveryQueryFailed())
                return
            }
            // A successful response with no body or no data returns silently, keeping whatever
            // values the state held before.
            val deliveryNoticeData = response.body()?.data ?: return
            isDelivering.value = deliveryNoticeData.isDelivering
            isDelivered.value = deliveryNoticeData.isDelivered
            // Null text fields are stored as empty strings, so the UI state holds no nulls.
            deliveryStatusDesc.value = deliveryNoticeData.statusDesc ?: ""
            courierName.value = deliveryNoticeData.courierName ?: ""
            courierPhone.value = deliveryNoticeData.courierPhone ?: ""
            deliveryTime.value = deliveryNoticeData.deliveryTime ?: ""
            // When both flags are false, the user is told there is no delivery info, even though
            // the empty fields were already written.
            if (!deliveryNoticeData.isDelivering && !deliveryNoticeData.isDelivered) {
                snackbarHostState.showSnackbar(texts.noDeliveryInfo())
            }
        } catch (e: Exception) {
            snackbarHostState.showSnackbar(texts.deliveryQueryError())
        } finally {
            isLoadingDelivery.value = false
        }
    }
}
