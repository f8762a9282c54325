/*
 * Stores item in offshelItem before setting showOffshelfDialog, so the dialog opens with its item
 * already set.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import app.model.TradeItem

fun OffshelfClickAction(
    item: TradeItem,
    offshelItem: MutableState<TradeItem?>,
    showOffshelfDialog: MutableState<Boolean>
) {
    offshelItem.value = item
    showOffshelfDialog.value = true
}
