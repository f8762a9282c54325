/*
 * Deletes a specimen through the API and reports the outcome through onResult(success, message).
 * On success it clears the selected specimen and reloads the team's specimens from page 1.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.remote.ApiClient
import org.json.JSONObject

internal suspend fun deleteSpecimen(
    id: Int,
    teamId: Int,
    viewModel: TeamDetailViewModel,
    onResult: (Boolean, String) -> Unit
) {
    try {
        val res = ApiClient.apiService.deleteSpecimen(id)
        val rawResponse = res.raw()
        val isSuccess = rawResponse.isSuccessful
        // Success needs both a successful HTTP status and the body's isSuccess flag. A null body
        // counts as failure.
        val parsedSuccess = res.body()?.isSuccess == true
        var msg = res.body()?.message?.takeIf { text -> text.isNotBlank() }
            ?: if (isSuccess && parsedSuccess) "标本已删除" else "删除失败 (${rawResponse.code})"
        if (!isSuccess || !parsedSuccess) {
            val rawErrorBody = res.errorBody()?.string().orEmpty()
            // runCatching absorbs an empty or non-JSON error body, so serverMessage stays blank
            // and the earlier message is kept.
            val serverMessage = runCatching { JSONObject(rawErrorBody).optString("message") }
                .getOrDefault("")
            if (serverMessage.isNotBlank()) {
                msg = serverMessage
            }
            onResult(false, msg.ifBlank { "删除失败 (${rawResponse.code})" })
            return
        }
        viewModel.selectedSpecimen.value = null
        viewModel.loadSpecimens(teamId, 1, true)
        onResult(true, msg)
    } catch (e: Exception) {
        onResult(false, "网络错误：${e.message ?: "请稍后重试"}")
    }
}
