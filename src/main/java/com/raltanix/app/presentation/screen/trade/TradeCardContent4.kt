/*
 * Draws a full-width row with 14 dp padding that holds a 22 dp secondary-tinted icon, a 10 dp gap
 * and a column with one semibold 14 sp line of text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Because of the ColumnScope receiver, this can only be called from inside a Column.
 */
@Composable
fun ColumnScope.TradeCardContent4(s: TextProvider) {
    // Children are centred vertically so the icon lines up with the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative and has no content description.
        Icon(
            painter = painterResource(com.raltanix.app.R.drawable.ic_grape_bunch),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = ThemeColors.secondary
        )
        Spacer(Modifier.width(10.dp))
        // Weight 1f gives the text column all the width left over after the icon and the gap.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = s.str155,
                color = ThemeColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
