/*
 * Forwards all seven arguments unchanged to ProfileScreen.ProfileTextField, giving callers a
 * top-level entry point for the profile text field; the nullable supportingText is passed through
 * as is.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ProfileTextFieldContent(
    value: String,
    onValueChange: Function1<String, Unit>,
    label: String,
    placeholder: String,
    modifier: Modifier,
    keyboardType: androidx.compose.ui.text.input.KeyboardType,
    supportingText: (@Composable () -> Unit)?
) {
    ProfileScreen.ProfileTextField(
        value = value,
        onValueChange = onValueChange,
        label = label,
        placeholder = placeholder,
        modifier = modifier,
        keyboardType = keyboardType,
        supportingText = supportingText
    )
}
