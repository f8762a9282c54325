package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * 14sp 的文本标签
 */
internal fun TextLabel(
    text: String,
): @Composable () -> Unit = {
    Text(
        text = text,
        color = Color.Unspecified,
        fontSize = (14).sp,
    )
}
