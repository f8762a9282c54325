/*
 * Renders a titled card body that edits two caller-owned MutableState strings in place. Each field
 * shows its state's current value and writes every edit straight back into that same state. The
 * caller therefore reads the results from the states it passed in. The title and both labels come
 * from the TextProvider, so this code holds no display text of its own.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.component.LabeledTextField
import com.raltanix.app.presentation.component.TitleText
import app.text.TextProvider

// Card content: a title followed by the museum number and storage area fields side by side
val MuseumStorageCard: @Composable ColumnScope.(museumNumberState: MutableState<String>, storageAreaState: MutableState<String>, textProvider: TextProvider) -> Unit = { museumNumberState, storageAreaState, textProvider ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
    ) {
        TitleText(textProvider.museumStorageTitle())
        // The spacer gives a fixed 14dp gap between the title and the row of fields.
        Spacer(Modifier.height(14.dp))
        // The 10dp spacing is deducted first, and the two weights then share the remaining width
        // equally.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // The setter is remembered per state object, so the lambda is rebuilt only when a
            // different state is passed in.
            LabeledTextField(
                museumNumberState.value,
                remember(museumNumberState) { { value: String -> museumNumberState.value = value } },
                textProvider.museumNumberLabel(),
                Modifier.weight(1f),
            )
            // It works like the museum number field, with its own remembered setter and an equal
            // weight.
            LabeledTextField(
                storageAreaState.value,
                remember(storageAreaState) { { value: String -> storageAreaState.value = value } },
                textProvider.storageAreaLabel(),
                Modifier.weight(1f),
            )
        }
    }
}
