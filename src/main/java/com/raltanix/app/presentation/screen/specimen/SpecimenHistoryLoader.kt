/*
 * Fetches a specimen's history with fixed arguments 1 and 20, then publishes the items and the end
 * of loading into Compose states.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import app.model.SpecimenHistory

// 加载标本历史记录
internal class SpecimenHistoryLoader(
    private val specimenId: Int,
    private val historyList: MutableState<List<SpecimenHistory>>,
    private val historyLoading: MutableState<Boolean>,
) {
    suspend fun invokeSuspend() {
        try {
            val apiService = ApiClient.getApiService()
            val response = apiService.getSpecimenHistory(specimenId, 1, 20)
            if (response.isSuccessful) {
                // A missing body, data or item list yields an empty list. An unsuccessful response
                // leaves the previous list unchanged.
                historyList.value = response.body()?.data?.items ?: emptyList()
            }
        } catch (e: Exception) {
            Logger.error(e, "getSpecimenHistory failed, id=$specimenId")
        }
        // Outside the try, so loading clears after success, an error response or a caught
        // exception alike.
        historyLoading.value = false
    }
}
