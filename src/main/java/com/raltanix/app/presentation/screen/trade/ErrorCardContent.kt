/*
 * Draws an error message as a padded row inside a column. The row holds a leading error icon, a
 * small gap, then the message text. Both icon and text use the theme's error color.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 错误卡片内容。
 */
@Composable
internal fun ColumnScope.ErrorCardContent(error: String) {
    // The icon is centered against the whole text block, so a message that wraps keeps the icon at
    // the row's vertical middle.
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so screen readers announce only the message text and
        // not the icon.
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            tint = ThemeColors.errorColor
        )
        // Row adds no space between its children by itself, so this 8dp spacer separates the icon
        // from the text.
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = error,
            color = ThemeColors.errorColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
