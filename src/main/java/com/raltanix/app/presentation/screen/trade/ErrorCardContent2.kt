/*
 * Draws an error row with an icon, the message to show, and sometimes a button. The shown text
 * (displayError) is separate from the raw error string, which is used only to decide whether the
 * button appears. The button is disabled while the view model reports an action in flight.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 错误卡片内容
 */
@Composable
private fun ColumnScope.ErrorCardContent2(
        displayError: String,
        error: String,
        viewModel: CreateTradeViewModel,
        textProvider: TextProvider
) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
                painterResource(R.drawable.ic_error_card),
                null,
                tint = ThemeColors.Error
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) makes the message take the width left over, so the button is not pushed off
        // the row.
        Text(
                displayError,
                color = ThemeColors.Error,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
        )
        // The button appears only when the raw error contains this exact marker; any other error
        // shows just the message.
        if (error.contains("loadSpecimensFailed::")) {
            // Disabling the button while actionInFlight is true stops a second press from starting
            // while one is still running.
            TextButton(
                onClick = RefreshViewModelAction(viewModel),
                enabled = !viewModel.actionInFlight.value
            ) { TextButtonLabelContent3(s = textProvider) }
        }
    }
}
