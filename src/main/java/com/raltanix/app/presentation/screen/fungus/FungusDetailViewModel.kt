/*
 * Holds the Compose state for a fungus detail screen and fills it from the repository. loadDetail
 * checks the id, fetches the detail on the IO dispatcher inside viewModelScope, and only when a
 * fungus comes back chains into loadCorrections. loading, error and detail follow the main
 * request, corrections and correctionsLoading the second, and submitting is driven by the submit
 * extension.
 */
package com.raltanix.app.presentation.screen.fungus

import timber.log.Timber
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Fungus
import app.model.FungusCorrection
import com.raltanix.app.data.repository.FungusRepository
import com.raltanix.app.data.repository.getCorrectionsContinuation
import com.raltanix.app.data.repository.getFungusDetailContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FungusDetailViewModel(
    val repository: FungusRepository,
) : ViewModel() {

    val detail = mutableStateOf<Fungus?>(null)
    val loading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    val corrections = mutableStateOf<List<FungusCorrection>>(emptyList())
    val correctionsLoading = mutableStateOf(false)
    val submitting = mutableStateOf(false)

    init {
        // state created but never read
        mutableStateOf<Any?>(null)
    }

    fun loadDetail(id: Int) {
        // Ids of zero or below are rejected before any coroutine starts, so loadDetail(0) at once
        // sets detail to null, loading to false and puts a message in error.
        if (id <= 0) {
            Timber.w("loadDetail called with invalid id=%d", id)
            detail.value = null
            setLoading(false)
            error.value = "菌种编号无效，无法加载详情"
            return
        }
        viewModelScope.launch {
            setLoading(true)
            error.value = null
            try {
                val result = withContext(Dispatchers.IO) { repository.getFungusDetailContinuation(id) }
                detail.value = result.fungus
                // A null fungus counts as not found: the repository's error text is shown if
                // present, otherwise the fixed fallback.
                if (result.fungus == null) {
                    error.value = result.error ?: "未找到数据"
                }
                // Load corrections after detail
                if (result.fungus != null) loadCorrections(id)
            } catch (e: Exception) {
                error.value = e.message ?: "加载失败"
            } finally {
                setLoading(false)
            }
        }
    }

    fun loadCorrections(fungusId: Int) {
        // Skips non-positive ids, and a call made while a load is running is ignored rather than
        // queued.
        if (fungusId <= 0 || correctionsLoading.value) return
        viewModelScope.launch {
            correctionsLoading.value = true
            try {
                val result = withContext(Dispatchers.IO) { repository.getCorrectionsContinuation(fungusId) }
                corrections.value = result.items
            } catch (e: Exception) {
                // Any failure leaves an empty list in place of earlier entries.
                corrections.value = emptyList()
            } finally {
                correctionsLoading.value = false
            }
        }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }
}
