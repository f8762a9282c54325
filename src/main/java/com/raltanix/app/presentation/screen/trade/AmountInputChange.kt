package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Accepts an empty amount or one with up to 7 integer digits and 2 decimals;
 * other input is ignored.
 */
private class AmountInputChange(
    private val amountText: MutableState<String>,
    private val errorText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        // "1234567.89", "12." and a lone "." pass; "12345678" or "1.234" are dropped, leaving
        // amount and error unchanged.
        if (text.isEmpty() || text.matches(Regex("^\\d{0,7}(\\.\\d{0,2})?$"))) {
            amountText.value = text
            errorText.value = ""
        }
    }
}
