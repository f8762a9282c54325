/*
 * Draws the address book drawable as an 18 dp icon tinted with the theme's icon color. The
 * localized address book text is used as its content description, so accessibility services can
 * announce it.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 地址簿图标。
 */
internal class ToolbarIconLabel(
    private val textProvider: TextProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(painterResource(R.drawable.ic_address_book), contentDescription = textProvider.addressBook,
             modifier = Modifier.size(18.dp), tint = ThemeColors.iconTint)
    }
}
