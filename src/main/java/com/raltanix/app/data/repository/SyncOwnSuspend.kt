/*
 * Syncs the logged-in user's surveys one at a time and returns success and failure counts, or 0 to
 * 0 when no user is logged in. Each iteration checks for cancellation and stops if the user has
 * changed. It uploads any survey not yet uploaded, then sends any pending track deletion.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.SessionChangedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal suspend fun FieldSurveyRepository.syncOwnSuspend(): Pair<Int, Int> {
    val uid = AuthManager.getUser()?.id ?: return 0 to 0
    var success = 0
    var failed = 0
    for (survey in dao.getFieldSurveysByStatus(uid)) {
        currentCoroutineContext().ensureActive()
        // 登录用户已切换时中止同步
        val current = AuthManager.getUser()
        if (current == null || current.id != uid) throw SessionChangedException()
        runCatching {
            if (survey.syncStatus != "uploaded") syncSurvey(survey)
            if (survey.trackDeletePending) {
                val response = withFieldSurveyOwner(survey.ownerUserId) {
                    ApiClient.getApiService()
                        .clearFieldSurveyTrack(survey.clientUuid, survey.ownerUserId)
                }
                val status = response.raw().code
                val body = response.body()
                // A 404, or a 2xx response with success true, clears the pending flag. Anything
                // else throws and is recorded through markUploadFailed.
                if (status != 404 && (status !in 200..299 || body?.success != true)) {
                    throw IllegalStateException(body?.message ?: "轨迹删除失败($status)")
                }
                dao.clearTrackDeletePending(uid, System.currentTimeMillis(), survey.clientUuid)
            }
        }.onSuccess {
            success++
        }.onFailure { error ->
            if (error is CancellationException) throw error
            failed++
            dao.markUploadFailed(survey.clientUuid, survey.serverId, error.message, System.currentTimeMillis())
        }
    }
    return success to failed
}
