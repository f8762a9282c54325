/*
 * Deletes a specimen on the server and, on success, removes its local pending record, drops it
 * from the view model's list, lowers the loaded count and reloads page one. Every outcome ends as
 * text in the view model's message.
 */
package com.raltanix.app.presentation.screen.specimen

import app.model.Specimen
import com.raltanix.app.data.local.OfflineDataManager
import com.raltanix.app.data.remote.ApiClient
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every outcome, success or failure, is reported through message; nothing is thrown to
 * the caller.
 */
internal suspend fun DeleteSpecimenJob(
    id: Int,
    specimen: Specimen,
    viewModel: MySpecimensViewModel
) {
    try {
        val response = ApiClient.apiService.deleteSpecimen(id)
        val body = response.body()
        // 无响应体时按成功处理
        if (response.isSuccessful && (body?.success ?: true)) {
            val localPendingId = specimen.localPendingId
            if (localPendingId != null) {
                viewModel.context?.let { OfflineDataManager.deletePendingSpecimen(it, localPendingId.toLong()) }
            }
            viewModel.message = body?.message ?: "删除成功"
            viewModel.specimens = viewModel.specimens.filter { s -> s.id != id }
            // The count never goes below zero: a count of 0 minus 1 stays 0.
            viewModel.loadedCount = (viewModel.loadedCount - 1).coerceAtLeast(0)
            viewModel.loadSpecimens(1)
        } else {
            val errorText = response.errorBody()?.string().orEmpty()
            val message = body?.message ?: runCatching {
                JSONObject(errorText).optString("message")
            }.getOrNull().orEmpty()
            viewModel.message =
                if (message.isNotBlank()) message else "删除失败 (${response.code()})"
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so it still stops the coroutine instead of showing as a network
        // error.
        if (e is CancellationException) throw e
        viewModel.message = "网络错误：${e.message ?: "请稍后重试"}"
    }
}
