package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// 描边按钮内容
internal fun OutlinedButtonContent(s: TextProvider): @Composable (RowScope) -> Unit = {
    Text(s.outlinedButtonLabel(), color = ThemeColors.OutlinedButtonText)
}
