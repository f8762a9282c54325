package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

// 取消按钮内容 2
internal fun CancelButtonContent2(s: TextProvider): @Composable (RowScope) -> Unit = {
    Text(s.cancelLabel())
}
