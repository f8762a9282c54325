/*
 * Renders the row at a given index of items as a clickable surface, highlighted when it matches
 * the current selection.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Specimen
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors.CardColor
import com.raltanix.app.presentation.theme.ThemeColors.SelectedCardColor

/** One selectable specimen row of the lazy list. */
class SpecimenItemLambda(
    private val selectedSpecimen: Specimen?,
    private val strings: TextProvider,
    private val items: List<Specimen>,
    private val onSelect: (Specimen) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must be within items, or this throws.
        val specimen = items[index]
        // The match is by id, not by instance.
        val isSelected = selectedSpecimen?.id == specimen.id
        // Falls back from name to code, then to the shared unnamed label.
        val displayName = specimen.name ?: specimen.code ?: strings.unnamedSpecimen
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable { onSelect(specimen) },
            shape = RoundedCornerShape(8.dp),
            color = if (isSelected) SelectedCardColor else CardColor,
        ) {
            // A new SpecimenItem is built on every recomposition and invoked at once, receiving
            // the selection flag, the callback and the resolved name.
            SpecimenItem(isSelected, onSelect, specimen, displayName, strings)()
        }
    }
}
