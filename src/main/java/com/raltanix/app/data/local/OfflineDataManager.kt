/*
 * Keeps the signed-in user's count of unsynced specimens, images and field surveys in pendingCount
 * and deletes pending specimens. Deleting looks up the specimen and its images, removes both kinds
 * of row in one Room transaction, deletes image files only if the specimen row went, and then
 * recounts. Every recount sums three DAO counts on the IO dispatcher, and the async variant
 * launches that recount on this object's own scope.
 */
package com.raltanix.app.data.local

import android.content.Context
import androidx.room.withTransaction
import com.raltanix.app.data.remote.AuthManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 离线数据全局管理器
 *
 * 提供应用级离线数据状态查询等全局能力。
 */
object OfflineDataManager {
    /**
     * With SupervisorJob, a failed refresh launched here does not cancel the scope for later
     * launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 待同步总数
    private val pendingCount = MutableStateFlow(0)

    /**
     * Returns without changes when no user is signed in or the lookup by owner and id returns
     * null, so one user cannot delete another's record.
     */
    suspend fun deletePendingSpecimen(context: Context, specimenId: Long) {
        val account = AuthManager.getUser() ?: return
        val ownerUserId = account.id
        val db = AppDatabase.getInstance(context)

        val specimen = withContext(Dispatchers.IO) {
            db.pendingSpecimenDao().getSpecimen(ownerUserId, specimenId)
        } ?: return

        // Image paths are read before the transaction because their rows are deleted inside it.
        val images = withContext(Dispatchers.IO) {
            db.pendingImageDao().getImagesByEvent(specimen.id)
        }

        // Images go first, then the specimen, all or nothing; deletedRows is the specimen delete's
        // result as the block's last expression.
        val deletedRows = db.withTransaction {
            db.pendingImageDao().deleteBySpecimenId(specimen.id)
            db.pendingSpecimenDao().deleteSpecimen(ownerUserId, specimenId)
        }

        // 仅在记录确实被删除后才清理本地图片文件
        if (deletedRows > 0) {
            images.forEach { image ->
                runCatching {
                    val file = File(image.localPath)
                    if (file.exists()) file.delete()
                }
            }
        }

        // Recounts even when no row was deleted.
        refreshPendingCount(context)
    }

    /**
     * 获取待同步数据总数（标本 + 问卷 + 图片）
     */
    suspend fun getPendingCount(context: Context): Int {
        // With no user this returns 0 and leaves pendingCount unchanged.
        val accountId = AuthManager.getUser()?.id ?: return 0
        val count = withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance(context)
            db.pendingSpecimenDao().countUnuploaded(accountId) +
                db.pendingImageDao().countUnuploaded(accountId) +
                db.pendingFieldSurveyDao().countUnsynced(accountId)
        }
        return count.also { pendingCount.value = it }
    }

    /**
     * 刷新待同步计数
     */
    suspend fun refreshPendingCount(context: Context) {
        val accountId = AuthManager.getUser()?.id
        val count = withContext(Dispatchers.IO) {
            // With no user this sets pendingCount to 0, unlike getPendingCount.
            if (accountId == null) return@withContext 0
            val db = AppDatabase.getInstance(context)
            db.pendingSpecimenDao().countUnuploaded(accountId) +
                db.pendingImageDao().countUnuploaded(accountId) +
                db.pendingFieldSurveyDao().countUnsynced(accountId)
        }
        pendingCount.value = count
    }

    /** 异步刷新同步计数 */
    fun refreshPendingCountAsync(context: Context) {
        // Callers do not wait; pendingCount is updated once the launched recount finishes.
        scope.launch {
            refreshPendingCount(context)
        }
    }

}
