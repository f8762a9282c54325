/*
 * Supplies a factory whose state holds today's date as yyyy-MM-dd in the default locale, computed
 * at creation and not updated later.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private object TodayDateState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
}
