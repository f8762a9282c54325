/*
 * Card body that sums up the active filters as a bold label followed by a row of status chips
 * built from three shared text states. Each state is read during composition, so a change to
 * species, province or product type recomposes the summary. The species and province chips are
 * prefixed with their localized labels, while the product type chip shows only the raw value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class TradeCardContent5(
    private val species: MutableState<String>,
    private val province: MutableState<String>,
    private val productType: MutableState<String>,
    private val s: TextProvider,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope): Unit {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(
                s.selectedFiltersLabel(),
                fontSize = 12.sp,
                color = ThemeColors.LabelText,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            // Only the filled-in values get a chip.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // A value made only of spaces counts as blank. With species "Oak" and the other
                // two fields blank, the row shows a single chip, "<species label>: Oak".
                if (species.value.isNotBlank())
                    StatusChip(
                        "${s.speciesLabel()}: ${species.value}",
                    )
                if (province.value.isNotBlank())
                    StatusChip(
                        "${s.provinceLabel()}: ${province.value}",
                    )
                if (productType.value.isNotBlank())
                    StatusChip(
                        productType.value,
                    )
            }
        }
    }

}
