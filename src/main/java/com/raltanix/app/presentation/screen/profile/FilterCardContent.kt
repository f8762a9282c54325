/*
 * Renders the editable filter section as a column: a header with an optional clear action, three
 * labelled text inputs, a from/to date pair and a three-way identification selector. Every filter
 * value lives in a MutableState owned by the caller, so this composable only reads those states
 * for display and writes them from input callbacks, and each write recomposes anything else that
 * reads the same state. Every write path also sets generatedUrl to empty, so a URL built from
 * earlier values is dropped as soon as any value changes. No input is validated or trimmed here;
 * text is stored exactly as typed.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.TextPrimary
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import com.raltanix.app.presentation.theme.ThemeColors.FieldBackground
import com.raltanix.app.presentation.theme.ThemeColors.BorderColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.HintTextColor
import com.raltanix.app.presentation.theme.ThemeColors.OptionBackground
import com.raltanix.app.presentation.theme.ThemeColors.SelectedOptionTextColor
import app.text.TextProvider

// Content of the filter card: province and taxonomy fields, date range and identification status.
// Every change to a filter clears the generated URL.
@Composable
fun ColumnScope.FilterCardContent(
    s: TextProvider,
    province: MutableState<String>,
    generatedUrl: MutableState<String>,
    orderName: MutableState<String>,
    familyName: MutableState<String>,
    hasActiveFilter: Boolean,
    dateFrom: MutableState<String>,
    dateTo: MutableState<String>,
    identified: MutableState<String>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        // SpaceBetween pins the title group to the left edge and the clear button to the right;
        // when the button is hidden, the title simply stays on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 6dp box clipped to a circle and filled with the accent colour, drawn as a dot
                // before the title.
                Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(AccentColor))
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = s.filterTitle,
                    color = TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // hasActiveFilter comes from the caller and is not derived from the states here, so
            // the button only appears or disappears correctly if the caller keeps that flag in
            // step with the values.
            if (hasActiveFilter) {
                // Resets all six filter states and generatedUrl to the empty string in one click;
                // for example identified "yes" becomes "", which highlights the first option in
                // the selector below.
                TextButton(
                    onClick = {
                        province.value = ""
                        orderName.value = ""
                        familyName.value = ""
                        dateFrom.value = ""
                        dateTo.value = ""
                        identified.value = ""
                        generatedUrl.value = ""
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                ) {
                    Text(text = s.clearFilter, color = AccentColor, fontSize = 13.sp)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // InfoLabel is called positionally with a label, a fixed literal string, the current
        // value, a change callback and an icon; the callback stores the new text first and then
        // clears the URL.
        InfoLabel(
            s.provinceLabel,
            "\u5982\uff1a\u4e91\u5357\u3001\u56db\u5ddd\u3001\u5e7f\u4e1c...",
            province.value,
            {
                province.value = it
                generatedUrl.value = ""
            },
            Icons.Default.LocationOn
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Unlike the province entry, both strings here are hard-coded literals rather than values
        // taken from s, so they do not change with the TextProvider.
        InfoLabel(
            "\u76ee\u540d\uff08\u4e2d\u6587\u6216\u62c9\u4e01\u540d\uff09",
            "\u5982\uff1a\u4f1e\u83cc\u76ee\u3001Agaricales...",
            orderName.value,
            {
                orderName.value = it
                generatedUrl.value = ""
            },
            Icons.Default.List
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Same pattern as the entry above: literal strings, with the callback writing familyName
        // and then clearing the URL.
        InfoLabel(
            "\u79d1\u540d\uff08\u4e2d\u6587\u6216\u62c9\u4e01\u540d\uff09",
            "\u5982\uff1a\u725b\u809d\u83cc\u79d1\u3001Boletaceae...",
            familyName.value,
            {
                familyName.value = it
                generatedUrl.value = ""
            },
            Icons.Default.Info
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = s.dateRangeLabel,
            color = TextSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Each date field takes weight(1f), so the two split whatever width remains after the
        // separator and the two 8dp gaps equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Free-text start date; ImeAction.Next shows a Next key for moving on to the end
            // field, while the end field below uses Done.
            OutlinedTextField(
                value = dateFrom.value,
                onValueChange = {
                    dateFrom.value = it
                    generatedUrl.value = ""
                },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontSize = 13.sp),
                placeholder = { Text(text = s.dateFromPlaceholder, fontSize = 13.sp) },
                leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = FieldBackground,
                    unfocusedContainerColor = FieldBackground,
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = BorderColor
                )
            )
            // The row keeps its default top alignment, so the 16dp top padding pushes the
            // separator down between the two taller fields instead of leaving it at their top
            // edge.
            Text(
                text = s.dateRangeSeparator,
                modifier = Modifier.padding(top = 16.dp),
                color = TextSecondary,
                fontSize = 13.sp
            )
            // End date mirrors the start field: any edit stores the raw text and clears the URL,
            // and no check is made that it falls after dateFrom.
            OutlinedTextField(
                value = dateTo.value,
                onValueChange = {
                    dateTo.value = it
                    generatedUrl.value = ""
                },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontSize = 13.sp),
                placeholder = { Text(text = s.dateToPlaceholder, fontSize = 13.sp) },
                leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = FieldBackground,
                    unfocusedContainerColor = FieldBackground,
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = BorderColor
                )
            )
        }
        // The format hint sits directly under the date row with only 4dp of padding, visually
        // tying it to those fields.
        Text(
            text = s.dateFormatHint,
            modifier = Modifier.padding(top = 4.dp),
            color = HintTextColor,
            fontSize = 11.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = s.identifiedLabel,
            color = TextSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Each of the three options takes weight(1f), so they share the row width equally with 8dp
        // gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Option key ("" means no restriction) paired with its label
            for ((key, label) in listOf("" to s.allOption, "yes" to s.yesOption, "no" to s.noOption)) {
                // Selection is exact string equality, so a value other than "", "yes" or "no"
                // leaves no option highlighted.
                val selected = identified.value == key
                // clip comes before background and clickable so the fill and the press ripple stay
                // inside the rounded corners, and padding comes after clickable so the padded area
                // is part of the touch target.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, if (selected) AccentColor else BorderColor, RoundedCornerShape(8.dp))
                        .background(if (selected) AccentColor else OptionBackground)
                        .clickable {
                            // Tapping the already selected option writes the same key again but
                            // still clears the URL.
                            identified.value = key
                            generatedUrl.value = ""
                        }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The selected option shows bold text in SelectedOptionTextColor on the accent
                    // fill; unselected ones use normal weight secondary text on OptionBackground.
                    Text(
                        text = label,
                        color = if (selected) SelectedOptionTextColor else TextSecondary,
                        fontSize = 13.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
    }
}
