package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.AppStrings

/**
 * 文本按钮的标签文字
 */
internal fun TextButtonLabel(
    textProvider: AppStrings,
): @Composable (RowScope) -> Unit = {
    Text(
        text = textProvider.textButtonLabel(),
        color = ThemeColors.textColor,
        fontSize = (14).sp,
    )
}
