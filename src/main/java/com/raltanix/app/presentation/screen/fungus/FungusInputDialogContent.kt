/*
 * Shows the body of a dialog for suggesting corrected fungus names: a header, the fungus's current
 * Chinese and Latin names, three input fields, and Cancel and Submit buttons. The caller owns the
 * three MutableState values. Each keystroke writes into them, so the caller sees every edit and
 * can work out hasInput from them. The caller also supplies submitting. On Submit, each non-empty
 * trimmed name input becomes a FieldChange paired with the fungus's current value, and that list
 * goes to onSubmit together with the trimmed free-text remark.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.FieldChange
import app.model.Fungus
import app.text.TextProvider

// Card content of the dialog in which the user suggests corrected names for a fungus.
@Composable
fun ColumnScope.FungusInputDialogContent(
    s: TextProvider,
    fungus: Fungus,
    inputChineseName: MutableState<String>,
    inputLatinName: MutableState<String>,
    inputOther: MutableState<String>,
    onDismiss: () -> Unit,
    hasInput: Boolean,
    submitting: Boolean,
    onSubmit: (List<FieldChange>, String) -> Unit,
) {
    // Outer column that puts a uniform 12dp gap between each section below, so individual children
    // need no spacers of their own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Header row with an icon followed by the dialog title.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services skip the icon and the title
            // text carries the meaning.
            Icon(
                painter = painterResource(2131165315),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.Primary,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = s.inputDialogTitle(),
                color = ThemeColors.TextPrimary,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // Divider separating the header from the explanatory hint and the rest of the content.
        HorizontalDivider(color = ThemeColors.Divider)
        Text(
            text = s.inputDialogHint(),
            color = ThemeColors.TextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        // Current names of the fungus; a missing name is shown as a dash in the secondary colour
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(ThemeColors.SurfaceVariant)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Label and value row for the Chinese name. The label is fixed at 56dp so its value
            // lines up with the Latin row beneath.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = s.chineseNameLabel(),
                    modifier = Modifier.width(56.dp),
                    color = ThemeColors.TextSecondary,
                    fontSize = 12.sp,
                )
                // The colour test uses isNullOrBlank, but the dash fallback applies only to null.
                // A blank non-null name is therefore shown as its own whitespace, in the secondary
                // colour.
                Text(
                    text = fungus.chineseName ?: "\u2014",
                    color = if (!fungus.chineseName.isNullOrBlank()) ThemeColors.TextPrimary else ThemeColors.TextSecondary,
                    fontSize = 13.sp,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = s.latinNameLabel(),
                    modifier = Modifier.width(56.dp),
                    color = ThemeColors.TextSecondary,
                    fontSize = 12.sp,
                )
                // Latin names are set in italics
                Text(
                    text = fungus.latinName ?: "\u2014",
                    color = if (!fungus.latinName.isNullOrBlank()) ThemeColors.TextPrimary else ThemeColors.TextSecondary,
                    fontSize = 13.sp,
                    fontStyle = if (!fungus.latinName.isNullOrBlank()) FontStyle.Italic else FontStyle.Normal,
                )
            }
        }
        // Hint placed between the read-only current names and the editable fields.
        Text(
            text = s.inputSectionHint(),
            color = ThemeColors.TextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        // One colour set built here and passed to all three text fields, so they match in focused
        // and unfocused states.
        val fieldColors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ThemeColors.InputText,
            unfocusedTextColor = ThemeColors.InputText,
            focusedContainerColor = ThemeColors.SurfaceVariant,
            unfocusedContainerColor = ThemeColors.SurfaceVariant,
            cursorColor = ThemeColors.Primary,
            focusedBorderColor = ThemeColors.Primary,
            unfocusedBorderColor = ThemeColors.Border,
            focusedLabelColor = ThemeColors.Primary,
            unfocusedLabelColor = ThemeColors.TextSecondary,
            focusedPlaceholderColor = ThemeColors.Placeholder,
            unfocusedPlaceholderColor = ThemeColors.Placeholder,
        )
        // Single-line Chinese name field. Every change is written straight into the caller's state
        // rather than held locally.
        OutlinedTextField(
            value = inputChineseName.value,
            onValueChange = { inputChineseName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(s.chineseNameLabel()) },
            placeholder = { Text(s.chineseNamePlaceholder()) },
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = fieldColors,
        )
        // Latin name field, built the same way as the Chinese one but writing to inputLatinName.
        OutlinedTextField(
            value = inputLatinName.value,
            onValueChange = { inputLatinName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(s.latinNameLabel()) },
            placeholder = { Text(s.latinNamePlaceholder()) },
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = fieldColors,
        )
        // Free-text remark field with a fixed 80dp height and up to four lines. Its value is not
        // turned into a FieldChange; it goes to onSubmit as the separate string.
        OutlinedTextField(
            value = inputOther.value,
            onValueChange = { inputOther.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            label = { Text(s.otherLabel()) },
            placeholder = { Text(s.otherPlaceholder()) },
            maxLines = 4,
            shape = RoundedCornerShape(10.dp),
            colors = fieldColors,
        )
        // Action row, pushed to the right edge by Arrangement.End.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Cancel only calls onDismiss. It does not clear the three input states, so any text
            // left in them depends on what the caller does.
            TextButton(onClick = onDismiss) {
                Text(s.cancel())
            }
            Spacer(Modifier.width(8.dp))
            // Enabled only when hasInput is true and submitting is false. The click handler checks
            // the same condition again before building anything.
            Button(
                onClick = {
                    if (hasInput && !submitting) {
                        // A new list is built on each click, with the Chinese entry first and then
                        // the Latin entry. For example, Chinese "  X " and Latin "   " give one
                        // change, chineseName from the old value to "X". If both names are blank,
                        // onSubmit still receives an empty list.
                        val changes = buildList {
                            val chineseName = inputChineseName.value.trim()
                            if (chineseName.isNotEmpty()) {
                                // The old value is taken from fungus as shown, so it may be null
                                // when the fungus has no Chinese name.
                                add(FieldChange("chineseName", fungus.chineseName, chineseName))
                            }
                            val latinName = inputLatinName.value.trim()
                            if (latinName.isNotEmpty()) {
                                // Same rule for the Latin name, keyed "latinName", with the
                                // fungus's current Latin name, possibly null, as the old value.
                                add(FieldChange("latinName", fungus.latinName, latinName))
                            }
                        }
                        // The remark is trimmed and passed even when it is empty.
                        onSubmit(changes, inputOther.value.trim())
                    }
                },
                enabled = hasInput && !submitting,
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary),
            ) {
                // The label switches to the submitting text while a submission is in progress,
                // matching the disabled state.
                Text(if (submitting) s.submitting() else s.submit())
            }
        }
    }
}
