/*
 * Renders a single AddressTextField from the caller's arguments. The function keeps no state of
 * its own, so the shown text depends entirely on the value the caller supplies. How a non-null
 * error, the keyboard type and the line limits appear is left to AddressTextField.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * Pass-through: every argument goes to AddressTextField unchanged, and none is checked or altered
 * here.
 */
@Composable
internal fun TradeTextFieldContent(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    placeholder: String,
    error: String?,
    keyboardType: KeyboardType,
    maxLines: Int,
    minLines: Int,
) {
    AddressTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        keyboardType = keyboardType,
        maxLines = maxLines,
        minLines = minLines,
    )
}
