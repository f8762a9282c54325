/*
 * Shows text113 as the title when the specimen type is exactly "菌株", and text100 for any other
 * value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
private fun TradeTitleContent4(viewModel: CreateTradeViewModel, s: TextProvider) {
    Text(if (viewModel.specimenType.value == "菌株") s.text113() else s.text100())
}
