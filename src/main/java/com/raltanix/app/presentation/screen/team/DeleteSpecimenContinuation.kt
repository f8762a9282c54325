/*
 * Deletes one specimen, counting success only when the HTTP status, a non-null body and the body's
 * own flag all agree, and passes a flag and message to onResult.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import org.json.JSONObject

/**
 * Deletes a specimen, reloads the team's specimens on success and reports the outcome through [onResult].
 */
suspend fun TeamDashboardViewModel.deleteSpecimenContinuation(
    specimenId: Int,
    teamId: Int,
    onResult: (Boolean, String) -> Unit,
) {
    try {
        val resp = ApiClient.getApiService().deleteSpecimen(specimenId)
        val httpCode = resp.raw().isSuccessful
        val body = resp.body()
        val rawFlag = resp.raw()
        val isSuccess = httpCode && body != null && body.isSuccess
        val message = body?.message?.takeIf { it.isNotBlank() }
        if (isSuccess) {
            val finalMsg = message ?: "标本已删除"
            // Pending-removal state is cleared and the list reloaded before the caller hears of
            // success.
            specimenToRemove.value = null
            searchSpecimens(teamId)
            onResult(true, finalMsg)
        } else {
            val errStr: String = resp.errorBody()?.string() ?: ""
            val serverMsg = try {
                JSONObject(errStr).optString("message")
            } catch (_: Exception) {
                ""
            }
            val finalServerMsg = message ?: ""
            // The error body's JSON message wins, then the body message, then a text with the
            // code: a 500 with {"message":"x"} yields x.
            val finalMsg2 = serverMsg.takeIf { it.isNotBlank() } ?: finalServerMsg
            Logger.shared.logFormatted("delete specimen failed code=%s", rawFlag.code)
            val resultMsg = finalMsg2.takeIf { it.isNotBlank() } ?: ("删除失败 (" + rawFlag.code + ")")
            onResult(false, resultMsg)
        }
    } catch (e: Exception) {
        // Any thrown exception, including a failed request, ends as a failure carrying the
        // exception text.
        Logger.shared.logThrowable(e, "delete specimen failed")
        val exMsg = e.message ?: "请稍后重试"
        onResult(false, "网络错误：".plus(exMsg))
    }
}
