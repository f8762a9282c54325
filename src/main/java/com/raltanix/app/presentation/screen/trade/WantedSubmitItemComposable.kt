/*
 * Shows a full-width submit button below an 8dp spacer. Each click runs a new
 * SubmitSellOrderAction with the view model and onSuccess callback.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun LazyItemScope.WantedSubmitItemComposable(viewModel: CreateTradeViewModel, onSuccess: () -> Unit, s: TextProvider) {
    Spacer(modifier = Modifier.height(8.dp))
    Button(
        onClick = { SubmitSellOrderAction(viewModel, onSuccess).invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = !viewModel.isLoading.value && viewModel.selectedSpecimen.value != null && !viewModel.searchKeyword.value.isBlank(),
        shape = RoundedCornerShape(12),
        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primary, disabledContainerColor = ThemeColors.primaryDisabled)
    ) {
        // SubmitButtonContent returns content that is invoked with the button's RowScope, and it
        // switches on the loading flag.
        SubmitButtonContent(viewModel.isLoading.value, s)(this)
    }
}
