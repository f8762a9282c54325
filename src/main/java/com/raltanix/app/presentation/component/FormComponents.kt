/*
 * Provides themed form pieces: an outlined text field whose colours, shape, label and placeholder
 * come from ThemeColors, and a bold accent-coloured title. Both keep their single-line text on one
 * line and cut it with an ellipsis rather than wrapping.
 */
package com.raltanix.app.presentation.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * The label is always one 13sp line, ellipsized when too long, and a null placeholder passes null
 * to the slot, so no placeholder is drawn. Error border, error label and leading icon colours are
 * transparent, so those parts are invisible in those states. RoundedCornerShape(12) takes a
 * percent of the shorter side, so a 56dp-tall field gets corners of about 6.7dp. An explicit
 * maxLines overrides the default derived from singleLine.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else 8,
    readOnly: Boolean = false,
    placeholder: String? = null,
) {
    // Single-line fields are capped at 1 line and multi-line fields at 8. The colour arguments
    // below are named, so each one sets the colour its name says.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(
                text = label,
                fontSize = 13.sp,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
        placeholder = placeholder?.let { { Text(it, fontSize = 13.sp) } },
        enabled = enabled,
        readOnly = readOnly,
        singleLine = singleLine,
        maxLines = maxLines,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        shape = RoundedCornerShape(12),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ThemeColors.TextColor,
            unfocusedTextColor = ThemeColors.TextColor,
            disabledTextColor = ThemeColors.SecondaryTextColor,
            focusedContainerColor = ThemeColors.FieldBackgroundColor,
            unfocusedContainerColor = ThemeColors.FieldBackgroundColor,
            disabledContainerColor = ThemeColors.FieldBackgroundColor,
            cursorColor = ThemeColors.AccentColor,
            focusedBorderColor = ThemeColors.AccentColor,
            unfocusedBorderColor = ThemeColors.BorderColor,
            disabledBorderColor = ThemeColors.BorderColor,
            errorBorderColor = Color.Transparent,
            focusedLeadingIconColor = Color.Transparent,
            unfocusedLeadingIconColor = Color.Transparent,
            focusedLabelColor = ThemeColors.AccentColor,
            unfocusedLabelColor = ThemeColors.SecondaryTextColor,
            disabledLabelColor = ThemeColors.SecondaryTextColor,
            errorLabelColor = Color.Transparent,
            focusedPlaceholderColor = ThemeColors.HintColor,
            unfocusedPlaceholderColor = ThemeColors.HintColor,
        ),
    )
}

/**
 * Shows a heading at 14sp bold in the accent colour.
 */
@Composable
fun TitleText(
    title: String,
    modifier: Modifier = Modifier,
) {
    // softWrap false together with maxLines 1 keeps a long title on a single line and ends it with
    // an ellipsis.
    Text(
        text = title,
        modifier = modifier,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        color = ThemeColors.AccentColor,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
    )
}
