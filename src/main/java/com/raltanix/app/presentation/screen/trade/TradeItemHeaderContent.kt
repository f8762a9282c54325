/*
 * Draws the price and quantity header of trade creation: a bold title, an 8 dp spacer, then two
 * outlined fields side by side. Each field reads its text from a view-model state and writes every
 * keystroke straight back to that state. The view model therefore holds the only copy of the
 * input, and recomposition follows its changes. Both fields use the same border color when focused
 * and unfocused, so focus does not change the border.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * As a LazyItemScope extension, this can only be called inside a lazy list item's content.
 */
@Composable fun LazyItemScope.TradeItemHeaderContent(s: TextProvider, viewModel: CreateTradeViewModel) {
    Text(s.text307(), color = ThemeColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    Spacer(modifier = Modifier.height(8.dp))
    // spacedBy puts 12 dp between the fields, and weight(1f) on each field splits the remaining
    // width equally.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The Decimal keyboard is only a hint. Pasted or hardware input can still put any text
        // into price, so readers of it must handle non-numbers.
        OutlinedTextField(
            value = viewModel.price.value,
            onValueChange = { viewModel.price.value = it },
            modifier = Modifier.weight(1f),
            label = { PageSizeLabel(s) },
            placeholder = PriceSymbolLambda,
            leadingIcon = PriceYuanLambda,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = ThemeColors.Border, unfocusedBorderColor = ThemeColors.Border)
        )
        // The Number keyboard is also only a hint, so quantity may hold empty or non-digit text,
        // and whoever parses it must handle that.
        OutlinedTextField(
            value = viewModel.quantity.value,
            onValueChange = { viewModel.quantity.value = it },
            modifier = Modifier.weight(1f),
            label = { PageNoLabel(s, viewModel) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = ThemeColors.Border, unfocusedBorderColor = ThemeColors.Border)
        )
    }
}

/** The price field's label. */
@Composable
private fun PageSizeLabel(s: TextProvider) {
    Text(s.priceLabel)
}

/** The quantity field's label. */
@Composable
private fun PageNoLabel(s: TextProvider, viewModel: CreateTradeViewModel) {
    Text(s.quantityLabel())
}
