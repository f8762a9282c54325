/*
 * Draws one selectable specimen row: a radio button that reports the specimen through onSelect,
 * then a column with its code and displayName on one line and an optional collect-date line below.
 * The row holds no selection state of its own; it shows the isSelected value it was built with.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Specimen
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class SpecimenItem(
  private val isSelected: Boolean,
  private val onSelect: (Specimen) -> Unit,
  private val specimen: Specimen,
  private val displayName: String,
  private val textProvider: TextProvider,
) {

  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier.padding(12.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      RadioButton(
        selected = isSelected,
        onClick = { onSelect(specimen) },
        colors = RadioButtonDefaults.colors(selectedColor = ThemeColors.Accent)
      )
      Spacer(modifier = Modifier.width(8.dp))
      // Weight 1f gives the text column all the width left after the radio button and the 8dp
      // spacer.
      Column(modifier = Modifier.weight(1f)) {
        Row {
          val code = specimen.codeValue.orEmpty()
          Text(
            text = code,
            style = MaterialTheme.typography.bodyMedium,
            color = ThemeColors.Accent,
            fontWeight = FontWeight.Medium
          )
          // The space appears only for a non-blank code, so a missing code leaves no leading gap
          // before the name.
          if (code.isNotBlank()) {
            Text(text = " ", style = MaterialTheme.typography.bodyMedium)
          }
          Text(
            text = displayName,
            style = MaterialTheme.typography.bodyMedium,
            color = ThemeColors.PrimaryText,
            fontWeight = FontWeight.Medium
          )
        }
        val date = specimen.collectDateValue.orEmpty()
        // A null or blank date skips the whole line, including its 2dp top padding.
        if (date.isNotBlank()) {
          // The date text fills the format string from textProvider, and if that string has no
          // placeholder the date is not shown.
          Text(
            text = String.format(textProvider.collectDateFormat(), date),
            modifier = Modifier.padding(top = 2.dp),
            style = MaterialTheme.typography.bodySmall,
            color = ThemeColors.SecondaryText
          )
        }
      }
    }
  }
}
