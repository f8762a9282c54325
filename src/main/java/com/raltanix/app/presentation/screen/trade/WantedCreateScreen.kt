package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.LocalStrings
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/** The form that posts a wanted request: SubmitTradeAction checks it and sends it. */
@Composable
fun WantedCreateScreen(onBack: () -> Unit, onSuccess: () -> Unit) {
    val s = LocalStrings.current
    val viewModel: WantedViewModel = viewModel()
    val fields: List<Pair<String, MutableState<String>>> = listOf(
        s.titleLabel() to viewModel.searchKeyword,
        s.speciesLabel() to viewModel.orderNo,
        s.quantityLabel() to viewModel.pageInput,
        s.budgetLabel() to viewModel.phoneNumber,
        s.regionLabel() to viewModel.address,
        s.contactNameLabel() to viewModel.customerName,
        s.contactPhoneLabel() to viewModel.itemCode,
        s.noteLabel() to viewModel.remark,
    )
    Scaffold(
        topBar = { TopBar(title = s.publishWanted, onBackClick = onBack) },
        containerColor = ThemeColors.background,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            fields.forEach { (label, state) ->
                item { OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }) }
            }
            viewModel.errorMessage.value?.let { item { Text(it, color = ThemeColors.error) } }
            item {
                Button(onClick = SubmitTradeAction(s, viewModel, onSuccess), enabled = !viewModel.isRefreshing.value, modifier = Modifier.fillMaxWidth()) {
                    Text(s.submitLabel())
                }
            }
        }
    }
}
