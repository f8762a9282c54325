/*
 * Builds a padded description editor: a section header, a multi-line outlined text field bound to
 * the caller's MutableState, and a length counter beneath it. The field and the counter both read
 * description.value, so each edit writes the state, recomposes, and updates both. The placeholder
 * comes from TeamNameLabel.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import com.raltanix.app.presentation.component.SectionTitle as SectionHeader

@Composable
private fun TeamDescriptionField(
    s: TextProvider,
    description: MutableState<String>
): @Composable (() -> Unit) = {
    Column(Modifier.padding(16.dp)) {
        SectionHeader(s.descriptionLabel())
        Spacer(Modifier.height(8.dp))
        // The field is controlled: it shows only what description holds, so the typed text appears
        // only because onValueChange writes it back into the state.
        OutlinedTextField(
            value = description.value,
            onValueChange = remember { { value: String -> description.value = value } },
            modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp).clip(RoundedCornerShape(12.dp)),
            placeholder = TeamNameLabel(s),
            maxLines = 6,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = ThemeColors.Surface,
                unfocusedContainerColor = ThemeColors.Surface,
                cursorColor = ThemeColors.FieldBorder,
                focusedBorderColor = ThemeColors.FieldBorder,
                unfocusedBorderColor = ThemeColors.FieldBorder
            )
        )
        Spacer(Modifier.height(4.dp))
        // Character counter for the description
        Text("${description.value.length}/200", modifier = Modifier.align(Alignment.End), color = ThemeColors.TextHint, fontSize = 11.sp)
    }
}
