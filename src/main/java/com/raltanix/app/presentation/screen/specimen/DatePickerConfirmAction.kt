/*
 * Turns the date picker's selection into text and closes the picker; with no selection, the stored
 * date stays unchanged but the picker still closes.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
val datePickerConfirmAction: (
    datePickerState: DatePickerState,
    collectDate: MutableState<String>,
    showDatePicker: MutableState<Boolean>,
) -> Unit = { datePickerState, collectDate, showDatePicker ->
    val selectedMillis = datePickerState.selectedDateMillis
    if (selectedMillis != null) {
        // The picker's millis mark UTC midnight, so formatting in UTC keeps the chosen day, e.g. 0
        // becomes "1970-01-01".
        collectDate.value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(selectedMillis))
    }
    showDatePicker.value = false
}
