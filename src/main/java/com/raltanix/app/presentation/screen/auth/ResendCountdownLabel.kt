/*
 * Shows the resend label inside a Row. A positive countDown is drawn with an s suffix, so 42
 * becomes 42s, while zero or below shows the localized sendCode text.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings

/** 重新发送区域文案：倒计时中显示剩余秒数，否则显示发送验证码文案。 */
@Composable
internal fun RowScope.ResendCountdownLabel(countDown: MutableIntState) {
    Text(
        text = if (countDown.intValue > 0) "${countDown.intValue}s" else LocalStrings.current.sendCode,
        color = ThemeColors.ButtonContent,
        fontSize = 12.sp
    )
}
