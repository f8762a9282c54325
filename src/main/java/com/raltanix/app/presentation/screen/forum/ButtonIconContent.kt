package com.raltanix.app.presentation.screen.forum

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// 按钮图标内容
internal fun ButtonIconContent(s: TextProvider): @Composable (RowScope) -> Unit = {
    Icon(
        painter = painterResource(R.drawable.baseline_post_add_24),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = ThemeColors.ContentTint
    )
    Spacer(Modifier.width(4.dp))
    Text(
        s.actionButtonLabel(),
        color = ThemeColors.ContentTint,
        fontWeight = FontWeight.SemiBold
    )
}
