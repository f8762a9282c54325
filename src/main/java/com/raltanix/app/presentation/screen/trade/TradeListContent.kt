/*
 * Adds the create-listing form to a lazy list as seven separate items in a fixed order, from the
 * specimen picker down to the submit button. Each piece reads and writes the shared
 * CreateTradeViewModel, so the list holds no state of its own.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * The create-listing form: specimen, product type, price, quantity, province, description and the
 * submit button, each bound to CreateTradeViewModel.
 */
fun LazyListScope.TradeListContent(
    str: TextProvider,
    viewModel: CreateTradeViewModel,
    showSpecimenPicker: MutableState<Boolean>,
    showProvincePicker: MutableState<Boolean>,
    onTradeSuccess: () -> Unit
) {
    item { SpecimenPickerItem(viewModel, showSpecimenPicker, str) }
    item { TradeHeaderItem(str, viewModel) }
    item { TradeItemHeaderContent(str, viewModel) }
    // ProvincePickerItem returns content that is then called on this item's scope. The
    // showProvincePicker state decides whether the picker is open.
    item { ProvincePickerItem(showProvincePicker, str, viewModel)(this) }
    item {
        // The description field is stored in viewModel.searchKeyword and changed through
        // ViewModelTextSetter4.
        OutlinedTextField(viewModel.searchKeyword.value, ViewModelTextSetter4(viewModel), Modifier.fillMaxWidth(), label = { Text(str.descriptionLabel()) })
    }
    // SpecimenItemContent, like the province picker, returns content that is invoked on the item
    // scope.
    item { SpecimenItemContent(str, viewModel)(this) }
    item { WantedSubmitItemComposable(viewModel, onTradeSuccess, str) }
}
