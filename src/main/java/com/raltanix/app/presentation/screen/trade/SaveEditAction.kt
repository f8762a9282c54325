/*
 * Click handler for the save button of the single-item edit dialog. It validates the price and
 * quantity text, reports the first problem it finds through the snackbar message, sets the loading
 * flag, and then launches saveEditCoroutine in the given scope with the parsed values and all the
 * screen state that coroutine updates.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TradeItem
import app.text.TextProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.AmountFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 单商品编辑库存/价格对话框的「保存」按钮点击回调。
 */
internal class SaveEditAction(
    private val scope: CoroutineScope,
    private val editLoading: MutableState<Boolean>,
    private val editingItem: MutableState<TradeItem?>,
    private val editPrice: MutableState<String>,
    private val snackbarMsg: MutableState<String>,
    private val editQuantity: MutableState<String>,
    private val s: TextProvider,
    private val editDescription: MutableState<String>,
    private val showEditDialog: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val items: MutableState<List<TradeItem>>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val errorMsg: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // While a save is in flight, repeated taps do nothing. The flag is set below, before the
        // launch.
        if (editLoading.value) return
        val item = editingItem.value ?: return
        // A null result means the price text was rejected. The message states the rule: a positive
        // number with at most two decimals.
        val priceVal = AmountFormatter.formatAmount(editPrice.value)
        if (priceVal == null) {
            snackbarMsg.value = "请输入正确的价格（正数，最多两位小数）"
            return
        }
        // Surrounding spaces are trimmed, so " 5 " gives 5. "0", "-2" and "1.5" all fail the check
        // below.
        val qtyInt = editQuantity.value.trim().toIntOrNull()
        if (qtyInt == null || qtyInt <= 0) {
            snackbarMsg.value = "库存数量必须是大于 0 的整数"
            return
        }
        // This is set on the main path before launching, so a second tap that arrives before the
        // coroutine starts still hits the guard above.
        editLoading.value = true
        val price = priceVal
        val quantity = qtyInt
        scope.launch { saveEditCoroutine(item, price, quantity, s, editDescription, snackbarMsg, showEditDialog, scope, isRefreshing, isLoading, items, currentPage, hasMore, errorMsg, editLoading) }
    }

}
