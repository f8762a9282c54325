package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Amount input filter (up to seven integer digits and two decimals).
 */
private class AmountInputFilter(
    private val amountText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(v: String) {
        // Rejected input is dropped and the last value kept: "1234567.89" passes, but "12345678"
        // and "1.234" do not.
        if (v.isEmpty() || Regex("^\\d{0,7}(\\.\\d{0,2})?\$").matches(v)) amountText.value = v
    }
}
