/*
 * Each call cancels the previous searchJob, so a burst of typing yields one refresh. For example,
 * typing at 0, 200 and 500 ms loads once, at about 1100 ms.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 搜索防抖：查询为空时立即刷新第一页，否则等待 600 毫秒后再刷新。 */
fun SpecimenListViewModel.scheduleSearch() {
    searchJob?.cancel()
    searchJob = viewModelScope.launch {
        // The query is read when the coroutine starts, not when the call was scheduled.
        if (searchQuery.value.isEmpty()) {
            loadSpecimens(pageNumber = 1, isRefresh = true)
        } else {
            delay(600L)
            loadSpecimens(pageNumber = 1, isRefresh = true)
        }
    }
}
