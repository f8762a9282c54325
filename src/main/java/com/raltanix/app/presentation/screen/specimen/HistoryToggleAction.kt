/*
 * Toggles history visibility and, when opening, starts a background load of this specimen's
 * history into shared state.
 */
package com.raltanix.app.presentation.screen.specimen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 历史开关事件，展开时若未在加载则加载历史记录 */
class HistoryToggleAction(
    private val showHistory: androidx.compose.runtime.MutableState<Boolean>,
    private val specimenId: Int,
    private val scope: CoroutineScope,
    private val historyLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val historyList: androidx.compose.runtime.MutableState<kotlin.collections.List<app.model.SpecimenHistory>>,
) : () -> Unit {
    override fun invoke() {
        // Loads only when opening, when no load is running and when the id is positive. Setting
        // the flag before the launch keeps a quick reopen from starting a second load.
        if (!showHistory.value && !historyLoading.value && specimenId > 0) {
            historyLoading.value = true
            scope.launch { SpecimenHistoryLoader(specimenId, historyList, historyLoading).invokeSuspend() }
        }
        showHistory.value = !showHistory.value
    }
}
