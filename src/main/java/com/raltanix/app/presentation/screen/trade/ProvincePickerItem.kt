/*
 * Renders one lazy-list item for the province field: a heading from the text provider, an 8dp gap,
 * and a full-width card whose content comes from OutlinedCardContent and whose tap sets the shared
 * showProvincePicker state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class ProvincePickerItem(private val showProvincePicker: MutableState<Boolean>, private val screen: TextProvider, private val viewModel: CreateTradeViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = screen.provinceTitle,
            color = ThemeColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Tapping the card opens the province picker.
        val openProvincePicker = remember { ShowProvincePickerAction2(showProvincePicker) }
        // remember with no keys builds the action once for this slot, so the card keeps the same
        // onClick instance across recompositions and holds the first showProvincePicker it got.
        Card(modifier = Modifier.fillMaxWidth().clickable(onClick = openProvincePicker)) {
            // OutlinedCardContent is rebuilt on each recomposition and invoked with the card's
            // ColumnScope.
            OutlinedCardContent(screen, viewModel)(this)
        }
    }
}
