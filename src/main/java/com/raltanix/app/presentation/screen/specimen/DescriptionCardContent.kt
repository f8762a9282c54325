/*
 * Renders the description section of the specimen form: a padded, full-width column holding a
 * title and an outlined text field. The field is bound two-way to the shared description state, so
 * every keystroke writes straight back into that MutableState and the field recomposes from it.
 * The class only holds that state and the text provider, and callers invoke it from inside a
 * ColumnScope.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.component.TitleText
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.InputBackground
import com.raltanix.app.presentation.theme.ThemeColors.OutlineColor

internal class DescriptionCardContent(
    private val description: MutableState<String>,
    private val texts: TextProvider,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // with(scope) puts the caller's ColumnScope in receiver position. Nothing below uses a
        // ColumnScope-only modifier, so the column lays out the same either way.
        with(scope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp)
            ) {
                TitleText(texts.descriptionTitle())
                Spacer(Modifier.height(14.dp))
                // The height is fixed at 120dp while maxLines is 5, so longer text stays inside
                // the field rather than growing it. The label comes from SpecimenTextContent,
                // built from the same text provider.
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    label = { SpecimenTextContent(texts)() },
                    maxLines = 5,
                    shape = RoundedCornerShape(10.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = InputBackground,
                        unfocusedContainerColor = InputBackground,
                        focusedBorderColor = AccentColor,
                        unfocusedBorderColor = OutlineColor,
                    )
                )
            }
        }
    }
}
