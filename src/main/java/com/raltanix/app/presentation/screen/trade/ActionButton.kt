/*
 * Two overloads share the name ActionButton. One draws a tinted icon button; the other lays out
 * any content in a horizontally centred column.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** An icon button of the trade screens: [icon] tinted [iconColor] on [containerColor], described by [label]. */
@Composable
internal fun ActionButton(
    icon: ImageVector,
    label: String,
    containerColor: Color,
    iconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the container colour is set; the other icon button colours keep their defaults.
    IconButton(onClick = onClick, modifier = modifier, colors = IconButtonDefaults.iconButtonColors(containerColor = containerColor)) {
        // The label is the icon's content description. The icon stays 22 dp whatever modifier the
        // button gets.
        Icon(icon, contentDescription = label, tint = iconColor, modifier = Modifier.size(22.dp))
    }
}

/** An action button's own column: its [content] centred. */
@Composable
internal fun ActionButton(content: @Composable ColumnScope.() -> Unit) {
    // Children keep their own sizes and are centred across the column's width.
    Column(horizontalAlignment = Alignment.CenterHorizontally, content = content)
}
