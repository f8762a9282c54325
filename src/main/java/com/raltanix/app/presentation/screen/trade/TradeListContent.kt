package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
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
    showSpecimenPicker: MutableState<Boolean>,
    onOpenProvincePicker: () -> Unit,
    onTradeSuccess: () -> Unit
) {
    item { SpecimenPickerItem(viewModel, showSpecimenPicker, str) }
    item { TradeHeaderItem(str, viewModel) }
    item { TradeItemHeaderContent(str, viewModel) }
    item {
        OutlinedButton(onClick = onOpenProvincePicker, modifier = Modifier.fillMaxWidth()) {
            Text(viewModel.remark.value.ifBlank { str.provinceLabel() })
        }
    }
    item {
        OutlinedTextField(viewModel.searchKeyword.value, ViewModelTextSetter4(viewModel), Modifier.fillMaxWidth(), label = { Text(str.descriptionLabel()) })
    }
    item { SpecimenItemContent(str, viewModel)(this) }
    item { WantedSubmitItemComposable(viewModel, onTradeSuccess, str) }
}
