/*
 * A composable password-field icon whose image and content description both follow the shared
 * passwordVisible state, tinted with the theme icon color.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltanix.app.presentation.theme.ThemeColors
import icons.HidePasswordIcon
import icons.ShowPasswordIcon

class LoginPasswordIconContent(
    private val passwordVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (passwordVisible.value) HidePasswordIcon.get() else ShowPasswordIcon.get(),
            contentDescription = if (passwordVisible.value) "隐藏密码" else "显示密码",
            tint = ThemeColors.IconTint
        )
    }
}
