/*
 * Draws one province option as a padded row holding an accent-coloured radio button, an 8 dp gap
 * and the province name. Whether it shows as selected is decided by the caller through isSelected.
 * Tapping the radio button runs a ProvinceSelectAction2 built from this province and onSelect.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

private class ProvinceRow(private val isSelected: Boolean, private val onSelect: (String) -> Unit, private val province: String) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the radio button takes clicks, so tapping the name does nothing. The action is
            // remembered on onSelect and province, so a new callback from the caller rebuilds it.
            RadioButton(
                selected = isSelected,
                onClick = remember(onSelect, province) { ProvinceSelectAction2(province, onSelect) },
                colors = RadioButtonDefaults.colors(selectedColor = ThemeColors.accent)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = province, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
