/*
 * Renders a bold section title and, below it, two outlined text fields side by side, both reading
 * from and writing to a ProvincePickerViewModel. The left field shows viewModel.searchQuery and
 * passes edits to ViewModelTextSetter2. The right field shows viewModel.pageText and passes edits
 * to TradeKeywordSetter. Each field only displays the view model's current value, so typed text
 * appears only once its setter writes it back.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
fun LazyItemScope.AddressItemContent(
    s: TextProvider,
    viewModel: ProvincePickerViewModel
) {
    Text(
        text = s.addressSectionTitle(),
        color = ThemeColors.Heading,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )

    // Fixed 8 dp gap between the title and the row of fields.
    Spacer(modifier = Modifier.height(8.dp))

    // Both fields have weight 1f, so they split the width left after the 12 dp gap evenly; Top
    // alignment keeps their tops level if their heights differ.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The Decimal keyboard is only an input hint and does not stop other characters being
        // typed. Any filtering of the text happens in ViewModelTextSetter2.
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = viewModel.searchQuery.value,
            onValueChange = ViewModelTextSetter2(viewModel),
            label = { SearchQueryLabel(s) },
            placeholder = { SearchQueryPlaceholder() },
            leadingIcon = { SearchQueryLeadingIcon() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ThemeColors.Accent,
                unfocusedBorderColor = ThemeColors.Accent
            ),
        )

        // Number is only a keyboard hint here. The label calls TradeTitleContent2(s, viewModel)
        // and invokes its result at once with ().
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = viewModel.pageText.value,
            onValueChange = TradeKeywordSetter(viewModel),
            label = { TradeTitleContent2(s, viewModel)() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ThemeColors.Accent,
                unfocusedBorderColor = ThemeColors.Accent
            ),
        )
    }
}

/**
 * The text field shows the "0.00" placeholder only while its input is empty, and the currency sign
 * is drawn as the leading icon.
 */
@Composable
private fun SearchQueryLabel(s: TextProvider) = Text(s.priceLabel)

@Composable
private fun SearchQueryPlaceholder() = Text("0.00")

@Composable
private fun SearchQueryLeadingIcon() = Text("¥")
