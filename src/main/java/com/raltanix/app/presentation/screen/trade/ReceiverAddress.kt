/*
 * Holds a receiver's name, phone, province, city, district and detail. Every field has a default,
 * so any subset can be passed by name.
 */
package com.raltanix.app.presentation.screen.trade

data class ReceiverAddress(
    val name: String = "",
    val phone: String = "",
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val detail: String = "",
)
