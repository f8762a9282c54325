/*
 * Callback that reloads the delivery status for one transaction without blocking the caller. Each
 * call launches a coroutine in the given scope. That coroutine builds a fresh DeliveryStatusLoader
 * from the held transaction, snackbar host, text provider and seven state holders, then calls
 * load. The loader gets the same MutableState objects the screen reads.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider

internal class DeliveryStatusRefreshAction(
    private val scope: CoroutineScope,
    private val bt: TransactionInfo,
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: TextProvider,
    private val isLoadingDelivery: MutableState<Boolean>,
    private val isDelivering: MutableState<Boolean>,
    private val isDelivered: MutableState<Boolean>,
    private val deliveryStatusDesc: MutableState<String>,
    private val courierName: MutableState<String>,
    private val courierPhone: MutableState<String>,
    private val deliveryTime: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Repeated calls launch separate coroutines, and nothing here cancels or skips a load that
        // is already running.
        scope.launch {
            DeliveryStatusLoader(
                bt,
                snackbarHostState,
                textProvider,
                isLoadingDelivery,
                isDelivering,
                isDelivered,
                deliveryStatusDesc,
                courierName,
                courierPhone,
                deliveryTime
            ).load()
        }
    }
}
