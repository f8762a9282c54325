/*
 * A click handler, usable as a plain () -> Unit, that launches a coroutine on the given scope for
 * the item held in offshelItem. isCurrentlyActive is fixed at construction: when false it calls
 * onshelfItemCoroutine, when true it calls offshelfItem, and both calls receive the same shared
 * screen state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.TradeItem
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffshelfCheckAction(
  private val currentPage: MutableIntState,
  private val statusLoading: MutableState<Boolean>,
  private val offshelItem: MutableState<TradeItem?>,
  private val snackbarMsg: MutableState<String>,
  private val isRefreshing: MutableState<Boolean>,
  private val isLoading: MutableState<Boolean>,
  private val items: MutableState<List<TradeItem>>,
  private val hasMore: MutableState<Boolean>,
  private val errorMsg: MutableState<String>,
  private val showOffshelfDialog: MutableState<Boolean>,
  private val textProvider: TextProvider,
  private val scope: CoroutineScope,
  private val isCurrentlyActive: Boolean,
) : () -> Unit {

  override fun invoke() {
    if (!isCurrentlyActive) {
      // A pending request blocks further taps, and the flag is set before launching, so a repeated
      // tap that arrives before the coroutine runs is already rejected.
      if (statusLoading.value) return
      // With no item held, nothing happens and statusLoading stays unchanged.
      val target = offshelItem.value ?: return
      statusLoading.value = true
      scope.launch {
        onshelfItemCoroutine(
          target,
          textProvider,
          snackbarMsg,
          scope,
          isRefreshing,
          isLoading,
          items,
          currentPage,
          hasMore,
          errorMsg,
          statusLoading,
          showOffshelfDialog,
        )
      }
      // Returning here stops the offshelfItem path below from also running.
      return
    }
    if (statusLoading.value) return
    val target = offshelItem.value ?: return
    statusLoading.value = true
    scope.launch {
      offshelfItem(
        target,
        textProvider,
        snackbarMsg,
        scope,
        isRefreshing,
        isLoading,
        items,
        currentPage,
        hasMore,
        errorMsg,
        statusLoading,
        showOffshelfDialog,
      )
    }
  }

}
