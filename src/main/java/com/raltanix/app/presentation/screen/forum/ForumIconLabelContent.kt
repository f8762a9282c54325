/*
 * Slot content drawing an 18 dp info icon tinted with the function icon colour, with its content
 * description taken from the text provider.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * 论坛页图标内容
 */
internal class ForumIconLabelContent(private val s: TextProvider) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The size and tint are fixed here, so callers cannot change them through this slot.
        Icon(painterResource(R.drawable.icon_info), s.text498(), Modifier.size(18.dp), tint = ThemeColors.functionIconColor)
    }
}
