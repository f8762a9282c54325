/*
 * Draws an icon and a one-line label in the theme's primary colour, for use inside a row as button
 * content. The icon is fixed at 15dp with a 3dp gap before the text. The label uses the text
 * provider's text397 string at 12sp.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 按钮内容
 */
@Composable
private fun androidx.compose.foundation.layout.RowScope.TextButtonContent8(textProvider: TextProvider) {
    // Reading the colour once keeps the icon tint and the text colour the same.
    val primary = ThemeColors.Primary
    Icon(
            painterResource(R.drawable.ic_trade_desc),
            null,
            tint = primary,
            modifier = Modifier.size(15.dp)
    )
    Spacer(Modifier.width(3.dp))
    // Long text is cut to one line ending in an ellipsis, so the button's height stays the same.
    Text(textProvider.text397(), color = primary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
