/*
 * Shows a password visibility icon button whose icon and content description follow the shared
 * pwdVisible state, and whose click handler is a PasswordVisibilityToggle built around that same
 * state.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.presentation.theme.ThemeColors
import icons.HidePasswordIcon
import icons.ShowPasswordIcon

@Composable
fun PasswordVisibilityToggleButton(pwdVisible: MutableState<Boolean>) {
    // remember keeps the handler from the first composition, so it stays bound to the pwdVisible
    // passed at that time.
    IconButton(onClick = remember { PasswordVisibilityToggle(pwdVisible) }) {
        Icon(
            imageVector = if (pwdVisible.value) HidePasswordIcon.get() else ShowPasswordIcon.get(),
            contentDescription = if (pwdVisible.value) "\u9690\u85cf" else "\u663e\u793a",
            tint = ThemeColors.IconTint
        )
    }
}
