/*
 * Callback that writes each chosen city string into the senderCity state.
 */
package com.raltanix.app.presentation.screen.trade

// 更新发货城市
class SenderCityUpdater(private val senderCity: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        senderCity.value = p1
    }
}
