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
import com.raltanix.app.presentation.theme.ThemeColors.DisabledContainer
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import app.text.TradeScreenState

/**
 * Full-width submit button of the wanted form, drawn as one lazy list item. The click handler
 * (SubmitTradeAction) and the button label (SubmitButtonContent2) share this state and view model.
 */
class RefundActionItem(private val state: TradeScreenState, private val viewModel: TradeViewModel2, private val onSuccess: () -> Unit) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(4.dp))
        // Both required inputs (title, species description) must be filled in and no request may be running
        val enabled = viewModel.searchKeyword.value.isNotBlank() && viewModel.orderNo.value.isNotBlank() && !viewModel.isRefreshing.value
        // The height is fixed at 52dp, so the label content must fit within it. Disabled styling
        // comes only from disabledContainerColor.
        Button(
            onClick = SubmitTradeAction(state, viewModel, onSuccess),
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Primary, disabledContainerColor = DisabledContainer),
            content = { SubmitButtonContent2(state, viewModel).invoke(this) }
        )
    }
}
