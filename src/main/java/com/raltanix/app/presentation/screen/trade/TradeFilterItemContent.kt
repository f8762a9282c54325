/*
 * Renders one row of a single-choice filter list for a lazy list. The item at the index sits in a
 * rounded surface with a radio button and is highlighted when it equals the current selection. A
 * click on either the surface or the radio button reports the item through onSelect, and the
 * caller owns the selected value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

class TradeFilterItemContent(
    private val items: List<String>,
    private val selected: String,
    private val onSelect: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Selection is by string equality, so if items holds the same label twice, both rows show
        // as selected.
        val isSelected = (selected == item)
        val modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
        // Remembered so the clickable surface keeps the same lambda across recompositions until
        // onSelect or the item changes.
        val onClick = remember(onSelect, item) { { onSelect(item) } }
        Surface(
            modifier = modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(8.dp),
            color = if (isSelected) ThemeColors.selectedContainer else ThemeColors.surface
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = isSelected, onClick = { onSelect(item) })
                Text(text = item)
            }
        }
    }
}
