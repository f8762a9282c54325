/*
 * Draws the primary button's content from isSending: a 22dp progress indicator with a 2dp stroke
 * while a request is in flight, and otherwise the localized sendCode text. Reading isSending.value
 * here makes the content recompose whenever the click handlers flip the flag.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings

/** 主按钮内容：发送中显示转圈，否则显示发送验证码文案。 */
@Composable
internal fun RowScope.SendingButtonContent(isSending: MutableState<Boolean>) {
    if (isSending.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = ThemeColors.ButtonContent,
            strokeWidth = 2.dp
        )
    } else {
        // The text uses ThemeColors.ButtonContent like the spinner, so both states share one
        // color.
        Text(
            LocalStrings.current.sendCode,
            color = ThemeColors.ButtonContent,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 2.sp
        )
    }
}
