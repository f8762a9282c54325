/*
 * Stores each edit of the order name and resets generatedUrl to empty, like the family name
 * handler.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class OrderNameChangeHandler(
    private val orderName: MutableState<String>,
    private val generatedUrl: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        orderName.value = v
        generatedUrl.value = ""
    }
}
