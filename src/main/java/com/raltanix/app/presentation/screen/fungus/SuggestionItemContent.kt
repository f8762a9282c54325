/*
 * Draws one suggestion entry: a 14dp right-arrow icon, a 6dp gap and the given text, padded 12dp
 * horizontally and 10dp vertically and centred vertically. It has no click handling, so any
 * selection must be attached by whatever wraps it.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
 * 联想项：单条建议的横向排列（箭头 + 文字）。
 */
@Composable
fun SuggestionItemContent(text: String) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no description and uses the same secondary colour as the text.
        Icon(
            painter = painterResource(R.drawable.arrow_right_fill),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = ThemeColors.TextSecondary
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The text is shown as given, in bodySmall. No maxLines is set, so a long suggestion wraps
        // onto more lines.
        Text(
            text = text,
            color = ThemeColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
