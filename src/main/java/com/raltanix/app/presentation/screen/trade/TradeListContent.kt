package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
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
    onOpenSpecimenPicker: () -> Unit,
    onOpenProvincePicker: () -> Unit,
    onTradeSuccess: () -> Unit
) {
    item { SpecimenSelectorCard(viewModel.selectedSpecimen.value, viewModel.actionInFlight.value, onOpenSpecimenPicker) }
    item {
        ProductTypeSection(
            viewModel.specimenType.value, viewModel.freshType.value, viewModel.typeOptions, viewModel.freshOptions,
            onProductTypeChange = { viewModel.specimenType.value = it; viewModel.freshType.value = viewModel.freshOptions.first() },
            onProductSubtypeChange = { viewModel.freshType.value = it }
        )
    }
    item {
        OutlinedTextField(viewModel.pageSize.value, UpdateViewModelTextAction(viewModel), Modifier.fillMaxWidth(), label = { Text(str.priceLabel) })
    }
    item {
        OutlinedTextField(viewModel.pageNo.value, { viewModel.pageNo.value = it }, Modifier.fillMaxWidth(), label = { Text(str.quantityLabel()) })
    }
    item {
        OutlinedButton(onClick = onOpenProvincePicker, modifier = Modifier.fillMaxWidth()) {
            Text(viewModel.remark.value.ifBlank { str.provinceLabel() })
        }
    }
    item {
        OutlinedTextField(viewModel.searchKeyword.value, ViewModelTextSetter4(viewModel), Modifier.fillMaxWidth(), label = { Text(str.descriptionLabel()) })
    }
    viewModel.errorMessage.value?.let { item { Text(it, color = ThemeColors.error) } }
    item { WantedSubmitItemComposable(viewModel, onTradeSuccess, str) }
}
