/*
 * Lays out a wanted item's quantity, budget and region as three label-value columns, spread evenly
 * across one row with thin vertical dividers between them; a missing budget or region falls back
 * to TextProvider placeholder text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import java.util.Locale
import app.model.WantedItem
import app.text.TextProvider

/**
 * Card content showing a wanted item's quantity, budget and region.
 */
private class WantedCardContent(
    private val s: TextProvider,
    private val wanted: WantedItem
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, p3: Int) {
        util.ComposeHelpers.emit(composer) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Quantity is shown as the raw number with the unit 份 appended, so 3 becomes "3
                // 份".
                LabelValueRow(s.quantityLabel(), "${wanted.quantity} 份", ThemeColors.Y)
                // A divider 1dp wide and 48dp tall acts as a vertical separator between columns.
                Divider(
                    modifier = Modifier.height(48.dp).width(1.dp),
                    color = ThemeColors.b
                )
                val budgetValue = wanted.budgetAmountAsDouble
                // A null budget falls back to the unspecified-budget text; otherwise the amount
                // gets two decimals and a yen sign, so 12.5 becomes ¥12.50, and Locale.CHINA keeps
                // the dot as the decimal separator.
                val budgetText = budgetValue?.let { "¥${"%.2f".format(Locale.CHINA, it)}" } ?: s.unspecifiedBudget()
                LabelValueRow(s.budgetLabel(), budgetText, colorError)
                Divider(
                    modifier = Modifier.height(48.dp).width(1.dp),
                    color = ThemeColors.b
                )
                // Null and blank regions both show the unspecified-region text.
                LabelValueRow(s.regionLabel(), wanted.region?.takeIf { it.isNotBlank() } ?: s.unspecifiedRegion(), colorBackground)
            }
        }
    }
}
