/*
 * Saves the edit dialog's changes by sending an update request for the item, then reports the
 * outcome through snackbarMsg. A successful response closes the dialog and reloads the list
 * through refreshItems, using the shared list, paging and error states. An unsuccessful response
 * or a caught exception leaves the dialog open with a failure message. In each of these cases
 * editLoading is cleared afterwards.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.model.TradeItem
import app.model.TradeItemRequest
import app.text.TextProvider

/**
 * Edit dialog coroutine: update trade item via API, refresh, show snackbar.
 */
internal suspend fun saveEditCoroutine(
    item: TradeItem,
    price: String,
    quantity: Int?,
    s: TextProvider,
    editDescription: MutableState<String>,
    snackbarMsg: MutableState<String>,
    showEditDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    items: MutableState<List<TradeItem>>,
    currentPage: MutableIntState,
    hasMore: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    editLoading: MutableState<Boolean>
) {
    try {
        // A null quantity makes the !! throw, and the catch below turns that into the s.text124
        // message. A missing specimen sends 0, and a blank description sends null.
        val req = TradeItemRequest(
            specimenId = item.specimen?.id ?: 0,
            price = price,
            quantity = quantity!!,
            productType = item.productTypeValue ?: "标本",
            productSubtype = item.productSubtype,
            province = item.province,
            description = editDescription.value.ifBlank { null }
        )
        val resp = ApiClient.getApiService().updateTradeItem(item.idValue, req)
        if (resp.isSuccessful) {
            snackbarMsg.value = s.text264
            showEditDialog.value = false
            refreshItems(
                scope, isRefreshing, isLoading, s, items, currentPage, hasMore, errorMsg
            )
        } else {
            Logger.error("编辑商品失败: code=%d", resp.code())
            snackbarMsg.value = s.text225
        }
    } catch (e: Exception) {
        Logger.error(e, "编辑商品异常")
        snackbarMsg.value = s.text124
    }
    editLoading.value = false
}
