/*
 * Deletes one specimen through the API and reports the outcome in successMsg, which holds both
 * success and failure texts. On success it hands the deleted id to the previous back stack entry
 * and then pops the screen. On failure the message comes from the parsed body, then from a
 * "message" field in the error body, then from a fallback that includes the HTTP code.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import org.json.JSONObject

class DeleteSpecimenAction(
    private val specimenId: Int,
    private val navController: NavController,
    private val successMsg: MutableState<String>
) {
    suspend operator fun invoke() {
        try {
            val response = ApiClient.apiService.deleteSpecimen(specimenId)
            val body = response.body()
            // Success needs both a 2xx response and either no parsed body or a body whose
            // isSuccess is true.
            if (response.isSuccessful && (body == null || body.isSuccess)) {
                // Hand the deleted id back to the screen we return to
                navController.previousBackStackEntry?.savedStateHandle?.set("specimen_deleted_id", specimenId)
                successMsg.value = body?.message ?: "标本已删除"
                navController.popBackStack()
            } else {
                val errorText = response.errorBody()?.string().orEmpty()
                // A non-JSON error body makes JSONObject throw, which gives an empty message. A
                // missing key gives an empty string from optString. Either way, a 404 ends as the
                // fallback text containing "(404)".
                val message = body?.message
                    ?: runCatching { JSONObject(errorText).optString("message") }.getOrNull()
                    ?: ""
                successMsg.value = message.ifBlank { "删除失败 (${response.code()})" }
            }
        } catch (e: Exception) {
            successMsg.value = "网络错误：${e.message ?: "请稍后重试"}"
        }
    }
}
