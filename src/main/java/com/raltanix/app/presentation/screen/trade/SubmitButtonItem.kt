/*
 * Renders the form's last lazy-list item: an 8dp spacer, then a full-width 50dp primary-colored
 * button that runs PurchaseSubmitAction with the view model and onSuccess, labelled by
 * SubmitButtonLabelContent.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SubmitButtonItem(private val viewModel: ProvincePickerViewModel, private val onSuccess: () -> Unit, private val screen: TextProvider) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The spacer sits above the button inside the same lazy item, separating it from the item
        // before.
        Spacer(modifier = Modifier.height(8.dp))
        val modifier = Modifier.fillMaxWidth().height(50.dp)
        // Submitting needs an idle form (showDialog is the in-flight flag) and a non-blank price.
        val enabled = !viewModel.showDialog.value && !viewModel.searchQuery.value.isBlank()
        // Only the container colors are set; a disabled button switches to the theme's
        // disabledButton color.
        val colors = ButtonDefaults.buttonColors(
            containerColor = ThemeColors.primary,
            disabledContainerColor = ThemeColors.disabledButton
        )
        // A new PurchaseSubmitAction is created on every recomposition, unlike the remembered picker
        // action.
        Button(
            onClick = PurchaseSubmitAction(viewModel, onSuccess),
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
            colors = colors
        ) {
            // The label is rebuilt on each recomposition and invoked with the button's RowScope.
            SubmitButtonLabelContent(screen, viewModel)(this)
        }
    }
}
