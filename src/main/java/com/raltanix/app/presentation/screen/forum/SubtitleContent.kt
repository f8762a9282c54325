/*
 * Slot content showing the font-size drawable as an icon tinted with the theme icon colour, with
 * its description taken from the text provider.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class SubtitleContent(private val s: TextProvider) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No size modifier is passed, so the icon uses Icon's default size.
        Icon(painterResource(R.drawable.icon_font_size), s.text235(),
            tint = ThemeColors.iconTint)
    }
}
