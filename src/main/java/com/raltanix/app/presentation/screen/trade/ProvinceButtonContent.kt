/*
 * Shows a reset icon button only while a province is selected; tapping it runs ResetRegionAction
 * on the province and generatedUrl states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ProvinceButtonContent(province: MutableState<String>, generatedUrl: MutableState<String>) {
    if (province.value.isNotBlank()) {
        // Keyed on both state objects, so a new action is built only when either object is
        // replaced.
        val resetAction = remember(province, generatedUrl) {
            ResetRegionAction(province, generatedUrl)
        }
        IconButton(onClick = resetAction) {
            Icon(TradeIcons.iconFour, contentDescription = null)
        }
    }
}
