/*
 * Renders the season list as rows under a header, each with a swatch in the item's colour, its
 * label, and its value with the provider's unit. item.color is the same field the chart updater
 * uses for bar colours, so given the same list both show matching colours in the same order.
 * Reading seasonData.value here makes the rows recompose when the state gets a new list.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Returns a column-scoped lambda rather than being composable itself; the ColumnScope argument is
 * not used.
 */
fun SeasonLegendContent(
    seasonData: MutableState<List<SeasonItem>>,
    textProvider: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131165350),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ThemeColors.IconTint
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = textProvider.seasonListTitle(),
            color = ThemeColors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
    seasonData.value.forEachIndexed { index, item ->
        val itemColor = Color(item.color)
        // Padding before the background puts 6 dp outside the rounded box and 12 dp inside it;
        // SpaceBetween pushes the count to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .background(ThemeColors.ItemBackground, RoundedCornerShape(8.dp))
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.size(16.dp).background(itemColor, RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = item.label,
                    color = ThemeColors.TextSecondary,
                    fontSize = 14.sp
                )
            }
            // toInt drops the fraction, so a value of 12.7 shows as 12 followed by the unit; a
            // long count is cut to one line with an ellipsis.
            Text(
                text = "${item.value.toInt()}${textProvider.countUnit()}",
                color = ThemeColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Gap between rows, none after the last one
        if (index < seasonData.value.size - 1) {
            // With 8 dp here plus 6 dp of row padding on each side, neighbouring rows sit 20 dp
            // apart; the last row keeps only its own padding.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
