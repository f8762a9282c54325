/*
 * Renders the specimen-type heading and a ProductTypeSection bound to CreateTradeViewModel. The
 * current type and fresh values and their option lists come from the view model, and changes are
 * written back through function objects. Type changes go through SearchQueryChangeHandler, while
 * FreshTypeSetter writes the subtype straight into freshType.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun LazyItemScope.TradeHeaderItem(s: TextProvider, viewModel: CreateTradeViewModel) {
    Text(s.specimenTypeTitle(), color = ThemeColors.TitleText, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    // The 8dp spacer separates the title from the selection section below it.
    Spacer(Modifier.height(8.dp))
    ProductTypeSection(
        productType = viewModel.specimenType.value,
        productSubtype = viewModel.freshType.value,
        productTypes = viewModel.typeOptions,
        subtypeOptions = viewModel.freshOptions,
        onProductTypeChange = SearchQueryChangeHandler(viewModel),
        onProductSubtypeChange = FreshTypeSetter(viewModel)
    )
}

/** Stores the chosen fresh/dried (or share) option. */
internal class FreshTypeSetter(private val viewModel: CreateTradeViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is not checked against freshOptions, so any string passed in is stored
        // unchanged.
        viewModel.freshType.value = value
    }
}
