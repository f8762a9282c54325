/*
 * Draws the section title as a single line of 13sp text in the secondary colour, cut off with an
 * ellipsis when it is too long.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
private fun TradeTitleText2(s: TextProvider) {
    // The padding sits in the Text's own modifier, so it counts toward the title's measured size.
    Text(
        s.sectionTitle(),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
        color = ThemeColors.secondaryColor,
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
