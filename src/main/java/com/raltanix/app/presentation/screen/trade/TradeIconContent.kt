package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Trade icon tinted with the accent color from [ThemeColors].
 *
 * @param s the TextProvider for localized content description
 */
@Composable
internal fun TradeIconContent(s: TextProvider) {
    // The explicit tint replaces the default content colour. The content description makes the
    // icon readable by accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_trade_swap_arrow),
        contentDescription = s.text498,
        tint = ThemeColors.accent
    )
}
