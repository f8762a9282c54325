/*
 * Stores field surveys recorded on the device in a local Room database and sends them to the
 * server, and renames, clears the track of, or deletes a survey for the signed-in user. A sync run
 * holds a process-wide mutex and handles one survey at a time: it claims the survey, creates it
 * remotely, uploads pending track points and then events in batches, and finally moves the remote
 * survey to the local status. Renaming, clearing, deleting and syncing first read the current user
 * id and scope DAO calls to that owner. Clearing a track works locally first, then attempts the
 * remote clear under the same mutex; the trackDeletePending flag is cleared only after the server
 * confirms it.
 */
package com.raltanix.app.data.repository

import android.content.Context
import androidx.room.withTransaction
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.SessionChangedException
import com.raltanix.app.service.FieldSurveyTrackingService
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.Result
import com.raltanix.app.data.local.PendingSurveyEvent

/**
 * Every instance shares the companion mutex, so separate repository objects still cannot run
 * syncOwn alongside another sync or a remote track clear.
 */
class FieldSurveyRepository(internal val context: Context) {

    /**
     * The database is opened from the application context, and all DAOs below come from it, which
     * lets withTransaction cover survey and track-point changes together.
     */
    internal val db = AppDatabase.getInstance(context.applicationContext)
    internal val pendingFieldSurveyDao = db.pendingFieldSurveyDao()
    internal val pendingSurveyTrackPointDao = db.pendingSurveyTrackPointDao()
    internal val pendingSurveyEventDao = db.pendingSurveyEventDao()
    /**
     * dao and surveyDao return the same object as pendingFieldSurveyDao, and trackPointDao returns
     * pendingSurveyTrackPointDao; they only expose the DAOs under other names.
     */
    val dao get() = pendingFieldSurveyDao
    val surveyDao get() = pendingFieldSurveyDao
    val trackPointDao get() = pendingSurveyTrackPointDao

    private val fieldSurveys = MutableStateFlow<List<PendingFieldSurvey>>(emptyList())

    /**
     * Syncs one survey and throws on any failure; syncOwn catches the exception to record it.
     * Returning normally before markUploaded means the survey changed locally and is left for a
     * later run.
     */
    internal suspend fun syncSurvey(survey: PendingFieldSurvey) {
        currentCoroutineContext().ensureActive()
        val user = AuthManager.user
        // A logged-out user, or a user other than the survey's owner, aborts with
        // SessionChangedException, so the survey is not uploaded under another account's session.
        if (user == null || user.id != survey.ownerUserId) {
            throw SessionChangedException()
        }
        // The claim passes the status, syncStatus and updatedAtEpochMillis read earlier, together
        // with now; a result of 0 ends the sync quietly, and syncOwn counts that as a success.
        val now = System.currentTimeMillis()
        // Nothing to do when the survey could not be claimed for upload
        if (pendingFieldSurveyDao.markUploading(
                survey.clientUuid,
                survey.ownerUserId,
                survey.status,
                survey.syncStatus,
                survey.updatedAtEpochMillis,
                now,
            ) == 0
        ) {
            return
        }

        // The returned remote record supplies both the id stored locally and the remote status
        // used for the transition below.
        val createResponse = withFieldSurveyOwner(survey.ownerUserId) {
            createSurvey(survey)
        }
        val createBody = createResponse.body()
        val remoteSurvey = createBody?.data
        // A non-2xx code, a missing body, success=false or missing data each fail the sync; the
        // server's message is preferred over the HTTP code in the error text.
        if (!createResponse.isSuccessful || createBody == null || !createBody.success || remoteSurvey == null) {
            throw IllegalStateException(createBody?.message ?: "调查创建同步失败(${createResponse.code()})")
        }
        pendingFieldSurveyDao.updateServerId(remoteSurvey.id, survey.clientUuid)
        // Re-reading after storing the server id detects a local change made during the create
        // call: if the row is no longer "uploading", the sync stops with the server id kept and
        // nothing else sent.
        if (pendingFieldSurveyDao.getSurveyByClientUuid(survey.clientUuid)?.syncStatus != "uploading") {
            return
        }

        // The loop ends only when the query returns no rows, so markSynced must remove uploaded
        // ids from that query, or the same batch would be sent again forever. A rejected batch is
        // marked failed with the server message and aborts the sync, leaving later batches unsent.
        while (true) {
            val trackPoints = pendingSurveyTrackPointDao.getSurveyEvents(survey.clientUuid)
            if (trackPoints.isEmpty()) {
                break
            }
            val response = withFieldSurveyOwner(survey.ownerUserId) {
                uploadTrackChunk(survey, trackPoints)
            }
            val body = response.body()
            val ids = trackPoints.map { it.id }
            if (!response.isSuccessful || body == null || !body.success) {
                pendingSurveyTrackPointDao.markFailedByIds(body?.message ?: "轨迹同步失败", ids)
                throw IllegalStateException(body?.message ?: "轨迹同步失败(${response.code()})")
            }
            pendingSurveyTrackPointDao.markSynced(ids)
        }

        // Events follow the same pattern, running only after every track point is accepted; their
        // ids are copied into an ArrayList for markFailed and markUploaded.
        while (true) {
            val events = pendingSurveyEventDao.getPendingEvents(survey.clientUuid) as List<PendingSurveyEvent>
            if (events.isEmpty()) {
                break
            }
            val response = withFieldSurveyOwner(survey.ownerUserId) {
                uploadEventChunk(survey, events)
            }
            val body = response.body()
            val ids = events.map { it.id }
            if (!response.isSuccessful || body == null || !body.success) {
                pendingSurveyEventDao.markFailed(body?.message ?: "事件同步失败", ArrayList(ids))
                throw IllegalStateException(body?.message ?: "事件同步失败(${response.code()})")
            }
            pendingSurveyEventDao.markUploaded(ArrayList(ids))
        }

        // Map the remote status onto the locally desired one
        val remoteStatus = remoteSurvey.status.uppercase(Locale.ROOT)
        val desiredStatus = survey.status.uppercase(Locale.ROOT)
        // Both statuses are uppercased with Locale.ROOT, so case alone never triggers an action.
        // For example, remote "paused" and local "ACTIVE" form the pair PAUSED to ACTIVE and give
        // RESUME; equal statuses give no action; a pair such as COMPLETED to ACTIVE throws.
        val action = if (remoteStatus == desiredStatus) {
            null
        } else {
            when (remoteStatus to desiredStatus) {
                "PAUSED" to "ACTIVE" -> "RESUME"
                "ACTIVE" to "PAUSED" -> "PAUSE"
                "ACTIVE" to "COMPLETED", "PAUSED" to "COMPLETED" -> "FINISH"
                else -> throw IllegalStateException("无法把远端调查状态从 $remoteStatus 安全转换为 $desiredStatus")
            }
        }
        if (action != null) {
            val latest = pendingFieldSurveyDao.getSurveyByClientUuid(survey.clientUuid)
            // If the survey has left "uploading", or its local status differs from the one being
            // synced, the sync returns without marking it uploaded, so a later run sends the newer
            // state.
            if (latest == null || latest.syncStatus != "uploading" || latest.status != survey.status) {
                return
            }
            val response = withFieldSurveyOwner(survey.ownerUserId) {
                changeSurveyState(survey, action)
            }
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.success) {
                throw IllegalStateException(body?.message ?: "调查状态同步失败(${response.code()})")
            }
        }
        // Reached only when the remote status already matched or the state change succeeded;
        // stores the remote id and the status that was synced.
        pendingFieldSurveyDao.markUploaded(
            survey.clientUuid,
            remoteSurvey.id,
            survey.status,
            System.currentTimeMillis(),
        )
    }

    /**
     * A missing user, or a survey not owned by that user, gives a failure Result. The remote
     * outcome does not affect the result: success follows the local clear, and an unconfirmed
     * remote clear stays flagged.
     */
    suspend fun clearTrack(clientUuid: String): Result<Unit> = withContext(Dispatchers.IO) {
        val ownerUserId = AuthManager.user?.id ?: return@withContext Result.failure(
            IllegalStateException("请先登录"),
        )
        val survey = pendingFieldSurveyDao.getSurvey(ownerUserId, clientUuid)
            ?: return@withContext Result.failure(IllegalStateException("采集记录不存在或无权操作"))
        // Deleting the points and calling completeSurvey in one transaction keeps either change
        // from being stored without the other.
        db.withTransaction {
            pendingSurveyTrackPointDao.deleteSurvey(
                ownerUserId,
                clientUuid,
            )
            pendingFieldSurveyDao.completeSurvey(ownerUserId, System.currentTimeMillis(), clientUuid)
        }
        // For a survey still ACTIVE or PAUSED, the stored active id is removed only if it names
        // this survey, and a PAUSE intent with no survey id goes to the tracking service; a
        // failure to start the service is ignored.
        if (survey.status == "ACTIVE" || survey.status == "PAUSED") {
            val prefs = context.getSharedPreferences(
                "field_survey_session",
                Context.MODE_PRIVATE,
            )
            if (prefs.getString("active_uuid", null) == clientUuid) {
                prefs.edit().remove("active_uuid").apply()
            }
            runCatching {
                context.startService(
                    FieldSurveyTrackingService.TrackingIntentFactory.create(
                        context,
                        null,
                        "PAUSE",
                    ),
                )
            }
        }

        // The coroutine Mutex is not reentrant, so code already holding it, such as syncOwn's
        // loop, must not call clearTrack or it would wait forever.
        mutex.withLock {
            val current = pendingFieldSurveyDao.getSurvey(ownerUserId, clientUuid)
            if (current?.trackDeletePending == true) {
                // Cancellation is rethrown so the coroutine still stops; any other error becomes a
                // null response and leaves the pending flag set.
                val response = runCatching {
                    withFieldSurveyOwner(ownerUserId) {
                        ApiClient.apiService.clearFieldSurveyTrack(clientUuid, ownerUserId)
                    }
                }.getOrElse { error ->
                    if (error is CancellationException) {
                        throw error
                    }
                    null
                }
                val code = response?.code()
                // A missing remote track counts as already cleared
                val success = code == 404 ||
                    (code != null && code in 200..299 && response.body()?.success == true)
                // A 204 whose body has success true clears the flag, as does a 404; a 500, a 200
                // whose body has success false, or a network error keep it.
                if (success) {
                    pendingFieldSurveyDao.clearTrackDeletePending(
                        ownerUserId,
                        System.currentTimeMillis(),
                        clientUuid,
                    )
                }
            }
        }
        Result.success(Unit)
    }

    suspend fun rename(clientUuid: String, title: String): Result<Unit> = withContext(Dispatchers.IO) {
        val ownerUserId = AuthManager.user?.id ?: return@withContext Result.failure(
            IllegalStateException("请先登录"),
        )
        // Trimming runs before the 120-character cut, so "  Plot A  " becomes "Plot A", and a
        // title of only spaces is rejected.
        val normalizedTitle = title.trim().take(120)
        if (normalizedTitle.isBlank()) {
            return@withContext Result.failure(IllegalArgumentException("采集名称不能为空"))
        }
        val updated = pendingFieldSurveyDao.updateTitle(
            ownerUserId,
            System.currentTimeMillis(),
            clientUuid,
            normalizedTitle,
        )
        // updateTitle is scoped to the owner, so zero rows covers both a missing survey and
        // another user's survey.
        if (updated == 0) {
            return@withContext Result.failure(IllegalStateException("采集记录不存在或无权修改"))
        }
        Result.success(Unit)
    }

    suspend fun renameSurvey(clientUuid: String, title: String): Result<Unit> = rename(clientUuid, title)

    suspend fun rename(survey: PendingFieldSurvey, title: String): Result<Unit> = rename(survey.clientUuid, title)

    suspend fun startSurvey(title: String, notes: String?): PendingFieldSurvey = startSurveySuspend(title, notes)

    // The screen calls these four from its main-thread scope, so they move to IO themselves.
    suspend fun start(title: String, notes: String?): String = withContext(Dispatchers.IO) { startSurvey(title, notes).clientUuid }

    /**
     * Unlike pause, resume and finish, this calls changeState without moving to the IO dispatcher.
     */
    suspend fun changeStateLambda(clientUuid: String, action: String): Boolean = changeState(clientUuid, action)

    suspend fun pause(survey: PendingFieldSurvey): Boolean = withContext(Dispatchers.IO) { changeState(survey.clientUuid, "PAUSE") }

    suspend fun resume(survey: PendingFieldSurvey): Boolean = withContext(Dispatchers.IO) { changeState(survey.clientUuid, "RESUME") }

    suspend fun finish(survey: PendingFieldSurvey): Boolean = withContext(Dispatchers.IO) { changeState(survey.clientUuid, "FINISH") }

    // Deleting a survey point removes it on the server, then clears its track and removes it here;
    // the survey's specimens and photos stay.
    suspend fun deleteSurvey(clientUuid: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            // The surrounding runCatching turns a missing login, a failed check or a clearTrack
            // failure into a failure Result.
            val ownerUserId = AuthManager.user?.id ?: error("请先登录")
            // Only a survey with a serverId is deleted remotely; a 404 counts as already gone,
            // while a network error or another code stops before anything local changes.
            if (pendingFieldSurveyDao.getSurvey(ownerUserId, clientUuid)?.serverId != null) {
                val response = runCatching { withFieldSurveyOwner(ownerUserId) { ApiClient.apiService.deleteFieldSurvey(clientUuid, ownerUserId) } }.getOrNull()
                check(response != null && (response.isSuccessful || response.code() == 404)) { "采集点删除失败，请联网后重试" }
            }
            // The row is deleted only after clearTrack succeeds.
            clearTrack(clientUuid).getOrThrow()
            db.withTransaction {
                db.openHelper.writableDatabase.execSQL(
                    "DELETE FROM pending_field_surveys WHERE ownerUserId = ? AND clientUuid = ?",
                    arrayOf<Any>(ownerUserId, clientUuid),
                )
            }
        }
    }

    suspend fun delete(survey: PendingFieldSurvey): Result<Unit> = deleteSurvey(survey.clientUuid)

    /**
     * Throws clearTrack's failure instead of returning a Result.
     */
    suspend fun deleteTrackPoints(clientUuid: String) = clearTrack(clientUuid).getOrThrow()

    /**
     * The mutex is taken before switching to IO and held for the whole loop, so a remote track
     * clear waits for a running sync. Without a user it returns (0, 0).
     */
    suspend fun syncOwn(): Pair<Int, Int> = mutex.withLock {
        withContext(Dispatchers.IO) {
            val ownerUserId = AuthManager.user?.id ?: return@withContext Pair(0, 0)
            var successCount = 0
            var failedCount = 0
            // Each survey is synced separately, so one failure does not stop the rest: with three
            // surveys where the second throws, the result is (2, 1).
            for (survey in pendingFieldSurveyDao.getFieldSurveysByStatus(ownerUserId)) {
                runCatching {
                    syncSurvey(survey)
                }.onSuccess {
                    successCount++
                }.onFailure { error ->
                    if (error is CancellationException) {
                        // Rethrowing cancellation ends the loop without returning counts.
                        throw error
                    }
                    // The stored serverId is the one loaded before this sync, not one assigned
                    // during it.
                    failedCount++
                    pendingFieldSurveyDao.markUploadFailed(
                        survey.clientUuid,
                        survey.serverId,
                        error.message,
                        System.currentTimeMillis(),
                    )
                }
            }
            Pair(successCount, failedCount)
        }
    }

    companion object {

        /**
         * A single Mutex shared by every repository instance serializes syncOwn with the remote
         * step of clearTrack.
         */
        private val mutex = Mutex()
    }
}
