/*
 * Draws a 20 dp title icon tinted with IconColor from a fixed drawable resource id. The text
 * provider is used only for the icon's content description, which screen readers announce.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors.IconColor

// 标题图标
@Composable
internal fun TitleIconContent(s: TextProvider) {
    Icon(
        painter = painterResource(2131165352),
        contentDescription = s.titleIconDescription(),
        modifier = Modifier.size(20.dp),
        tint = IconColor
    )
}
