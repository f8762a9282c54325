/*
 * Draws the identification card of a specimen screen from state that the caller owns and passes in
 * as MutableState objects. Invoking the object composes a titled column with two parts: a row
 * split between an identify-method dropdown and an identifier field, then a taller multi-line
 * field for the identifyFailed text. Each value is read from its state during composition, so a
 * write to that state from anywhere recomposes the card. Each change handler is remembered, so the
 * same instance survives recompositions.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.component.LabeledTextField
import com.raltanix.app.presentation.component.TitleText
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class IdentifyCardContent(
    private val identifyFailed: MutableState<String>,
    private val identifier: MutableState<String>,
    private val showIdentifyMethodDropdown: MutableState<Boolean>,
    private val identifyMethod: MutableState<String>,
    private val textProvider: TextProvider,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val padding = Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp, vertical = 16.dp)
        Column(padding) {
            TitleText(textProvider.identifyTitle())
            Spacer(Modifier.height(14.dp))
            // The 10dp value is used twice: as the gap between the dropdown and the identifier
            // field, and later as the corner radius of the failure field.
            val spacing = 10.dp
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val list = identifyMethodOptions
                // Reading .value here subscribes this composition to the flag, so toggling it
                // opens or closes the menu.
                val expanded = showIdentifyMethodDropdown.value
                // With no key, the action is built once for this spot in the composition and keeps
                // the state it was first given.
                val setIdentifyMethodDropdownAction = remember {
                    SetIdentifyMethodDropdownAction(showIdentifyMethodDropdown)
                }
                // The box hands its requested expanded value to the action. Both weight(1f, true)
                // modifiers give this box and the text field half of the row each.
                ExposedDropdownMenuBox(
                    expanded,
                    setIdentifyMethodDropdownAction,
                    Modifier.weight(1f, true),
                ) {
                    IdentifyMethodDropdownContent2(
                        identifyMethod,
                        textProvider,
                        showIdentifyMethodDropdown,
                    )
                }
                val identifierValue = identifier.value
                // Keyed on the state object, so a new state instance from the caller yields a new
                // handler instead of one that keeps writing to the old state.
                val identifierChangeHandler = remember(identifier) {
                    IdentifierChangeHandler(identifier)
                }
                LabeledTextField(
                    identifierValue, identifierChangeHandler, textProvider.identifierLabel(),
                    Modifier.weight(1f, true),
                )
            }
            Spacer(Modifier.height(12.dp))
            val identifyFailedText = identifyFailed.value
            val height = Modifier.fillMaxWidth(1f).height(100.dp)
            val colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = ThemeColors.inputBackground,
                unfocusedContainerColor = ThemeColors.inputBackground,
                focusedBorderColor = ThemeColors.focusedBorder,
                unfocusedBorderColor = ThemeColors.border,
            )
            val shape = RoundedCornerShape(spacing)
            val onIdentifyFailedChange = remember(identifyFailed) {
                IdentifyFailedHandler(identifyFailed)
            }
            // The height is fixed at 100dp and maxLines = 4 caps the visible lines, so long text
            // scrolls inside the field instead of enlarging the card.
            OutlinedTextField(
                value = identifyFailedText,
                onValueChange = onIdentifyFailedChange,
                modifier = height,
                label = { IdentifyFailedLabel(textProvider)() },
                maxLines = 4,
                shape = shape,
                colors = colors,
            )
        }
    }
}
