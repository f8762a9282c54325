/*
 * Draws the trade filter card: a header with an optional reset action, free-text species and
 * province fields, and a three-way product type selector. All state is hoisted, so the caller owns
 * the four MutableState holders and this composable only reads and writes them. Each edit path
 * (typing, a field's clear icon, a chip tap or the header reset) also sets generatedUrl to an
 * empty string, so a URL built from earlier filter values is dropped as soon as any of them
 * changes. Whether the reset action shows is decided by the caller through hasActiveFilter, not
 * computed here.
 */
package com.raltanix.app.presentation.screen.trade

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
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

// Content of the filter card: species and province inputs plus the product type selector.
@Composable
internal fun ColumnScope.TradeInfoCardContent(
    s: TextProvider,
    species: MutableState<String>,
    generatedUrl: MutableState<String>,
    province: MutableState<String>,
    hasActiveFilter: Boolean,
    productType: MutableState<String>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        // SpaceBetween keeps the dot-and-title group at the left edge and pushes the reset button,
        // when present, to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clipping to CircleShape before the background is what makes the 6dp fill a round
                // dot rather than a square.
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.Primary)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = s.filterTitle(),
                    color = TradeColors.TitleText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Visibility follows hasActiveFilter alone, since no field value is checked here, so
            // the button can show even when all three inputs are already empty if the caller says
            // so.
            if (hasActiveFilter) {
                // Resetting productType to the empty string reselects the first chip, whose stored
                // value is also the empty string.
                TextButton(
                    onClick = {
                        species.value = ""
                        province.value = ""
                        productType.value = ""
                        generatedUrl.value = ""
                    },
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                ) {
                    Text(text = s.clearFilter(), fontSize = 13.sp)
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = s.speciesLabel(),
            color = TradeColors.LabelText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Typing writes the whole new text into species and clears generatedUrl. For example,
        // changing the species text from one value to another leaves generatedUrl empty until
        // something else rebuilds it. ImeAction.Next offers a keyboard action to move on toward
        // the province field.
        OutlinedTextField(
            value = species.value,
            onValueChange = {
                species.value = it
                generatedUrl.value = ""
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 13.sp),
            placeholder = { Text(text = s.speciesPlaceholder(), fontSize = 13.sp) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (species.value.isNotEmpty()) {
                    // The trailing slot is filled only while the field holds text, so an empty
                    // field shows no clear control at all.
                    IconButton(onClick = {
                        species.value = ""
                        generatedUrl.value = ""
                    }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = TradeColors.FieldBackground,
                unfocusedContainerColor = TradeColors.FieldBackground,
                focusedBorderColor = ThemeColors.Primary,
                unfocusedBorderColor = TradeColors.Border
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = s.provinceLabel(),
            color = TradeColors.LabelText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(6.dp))
        // This field mirrors the species field but uses ImeAction.Done, because it is the last
        // text input in the card.
        OutlinedTextField(
            value = province.value,
            onValueChange = {
                province.value = it
                generatedUrl.value = ""
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 13.sp),
            placeholder = { Text(text = s.provincePlaceholder(), fontSize = 13.sp) },
            leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
            trailingIcon = {
                if (province.value.isNotEmpty()) {
                    IconButton(onClick = {
                        province.value = ""
                        generatedUrl.value = ""
                    }) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = TradeColors.FieldBackground,
                unfocusedContainerColor = TradeColors.FieldBackground,
                focusedBorderColor = ThemeColors.Primary,
                unfocusedBorderColor = TradeColors.Border
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = s.productTypeLabel(),
            color = TradeColors.LabelText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // spacedBy puts 8dp gaps between the chips, and weight(1f) on each Box then splits the
        // remaining width equally among the three.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each entry pairs the stored product type value with its display label.
            listOf(
                Pair("", s.allTypes()),
                Pair("\u6807\u672c", s.specimen()),
                Pair("\u83cc\u682a", s.strain())
            ).forEach { (value, title) ->
                val isSelected = productType.value == value
                // Modifier order matters here. The clip comes first so the background and click
                // ripple are rounded. The clickable comes before the padding, so the 10dp vertical
                // padding is part of the tap target.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            1.dp,
                            if (isSelected) ThemeColors.Primary else TradeColors.Border,
                            RoundedCornerShape(8.dp)
                        )
                        .background(if (isSelected) ThemeColors.Primary else ThemeColors.ChipBackground)
                        .clickable {
                            // Selection is plain equality on the stored value. Tapping the chip
                            // that is already selected writes the same value again but still
                            // clears generatedUrl. If productType holds a value not in the list,
                            // no chip is highlighted.
                            productType.value = value
                            generatedUrl.value = ""
                        }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Selected chips switch to bold OnPrimary text so the label stays readable
                    // against the Primary background.
                    Text(
                        text = title,
                        fontSize = 13.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        color = if (isSelected) ThemeColors.OnPrimary else TradeColors.LabelText
                    )
                }
            }
        }
    }
}
