/*
 * Shows the specimen section title above a selector card for the trade being created. The selected
 * specimen and in-flight flag are read from the view model on each composition, and clicks go to a
 * handler that holds both the view model and the picker visibility state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors.TitleTextColor
import app.text.TextProvider

@Composable
internal fun LazyItemScope.SpecimenPickerItem(
    viewModel: CreateTradeViewModel, showSpecimenPicker: MutableState<Boolean>, s: TextProvider
) {
    Text(s.specimenSectionTitle(), color = TitleTextColor, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(8.dp))

    val selectedSpecimen = viewModel.selectedSpecimen.value
    val actionInFlight = viewModel.actionInFlight.value
    // The card gets the plain values read above, while showSpecimenPicker reaches only the click
    // handler.
    SpecimenSelectorCard(selectedSpecimen, actionInFlight, SpecimenPickerClickHandler(viewModel, showSpecimenPicker))
}
