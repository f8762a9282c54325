/*
 * Draws the trade screen header as a padded row holding a decorative icon and the state's header
 * text. Both are shown in the theme accent color, so they read as one unit.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

class TradeHeaderLambda(
    private val state: TradeScreenState
) {
    // Icon followed by the header text, vertically centered in one row.
    @Composable
    operator fun invoke() {
        // Padding of 14dp on the sides and 10dp on the top and bottom surrounds the whole
        // icon-and-text row.
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // announce only the header text that follows.
            Icon(
                painter = painterResource(R.drawable.cp126),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ThemeColors.accentColor
            )
            // A fixed 6dp gap keeps the 16dp icon from touching the text.
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = state.headerText(),
                color = ThemeColors.accentColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
