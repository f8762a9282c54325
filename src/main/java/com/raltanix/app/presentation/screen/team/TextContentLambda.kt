/*
 * Composable placeholder for the name input: draws the provider's text648 string in the hint
 * colour.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/** 团队名称输入框的占位文字 */
@Composable
fun TextContentLambda(s: TextProvider) {
    Text(
        text = s.text648,
        color = ThemeColors.HintText
    )
}
