/*
 * Uploads locally queued specimen records and their photos to the remote API, and removes a record
 * from the local queue once it is fully synced. A record moves from the retry wrapper into the
 * per-record sync. That step creates the server specimen once, uploads each image not yet uploaded
 * against that server id, and deletes the local pending row only when every image succeeded. The
 * status strings written through the DAOs ("uploading", "failed", "needs_action", "quarantined",
 * "uploaded") are read back by later attempts to decide whether to continue or stop. A separate
 * backfill pass uploads images whose specimen already has a server id, and the network helpers
 * decide from shared preferences and the active transport whether syncing may run.
 */
package com.raltanix.app.data.local

import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.net.toUri
import com.raltanix.app.crypto.decryptCoordinate
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.SessionChangedException
import app.image.compressToTempFile
import app.image.toUploadPart
import com.raltanix.app.location.LocationTimestamps
import app.model.SpecimenRequest
import app.security.KeystoreCipher
import logging.Logger
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton, so the in-flight id set below is shared by all sync flows running in the
 * process.
 */
object SyncManager {

    @Volatile
    internal var scope: Job? = null
    internal val syncRunning = AtomicBoolean(false)
    internal val localSyncAndBackfill = Mutex()

    /**
     * In-flight local specimen ids — guards against the same pending specimen
     * being uploaded by two concurrent flows.
     */
    private val inFlightSpecimenIds: MutableSet<Long> =
        java.util.Collections.newSetFromMap(
            java.util.concurrent.ConcurrentHashMap<Long, Boolean>(),
        )

    /**
     * 补传孤儿图片：标本已在服务端创建（图片记录带有服务端标本 ID），但图片仍未上传。
     *
     * @return（成功数, 失败数）
     */
    private suspend fun uploadOrphanImages(context: Context, ownerId: Int): Pair<Int, Int> {
        // Cancellation is rethrown untouched; any other exception, including
        // SessionChangedException thrown from the loop, is logged and propagated, so callers get
        // either the full (uploaded, failed) pair or an exception, never a partial pair.
        try {
            val images = getPendingImageDao(context).getImagesByStatus(ownerId)
            // An empty list short-circuits to (0, 0) without touching the network.
            if (images.isEmpty()) return 0 to 0
            var uploaded = 0
            var failed = 0
            for (image in images) {
                // Checked per image so a cancelled sync stops between uploads instead of finishing
                // the whole list.
                kotlin.coroutines.coroutineContext.ensureActive()
                // The owner's token is re-read for every image; if the account signed out
                // mid-loop, the whole backfill aborts by exception rather than uploading without a
                // session.
                if (AuthManager.getTokenForOwner(ownerId) == null) {
                    throw SessionChangedException()
                }
                val serverSpecimenId = image.serverSpecimenId
                // Without a server specimen id there is nothing to attach the image to; it is
                // counted as failed, but its stored status is not changed here.
                if (serverSpecimenId == null) {
                    failed++
                    continue
                }
                // Returns either the original file or a compressed copy; on null it may already
                // have recorded a needs_action status, so only the counter is updated here.
                val file = prepareImageForUpload(context, image)
                if (file == null) {
                    failed++
                    continue
                }
                // A missing file is flagged for the user to reselect rather than marked failed,
                // since another attempt cannot restore it.
                if (!file.exists()) {
                    getPendingImageDao(context).markNeedsAction(image.id, "本地文件不存在，请重新选择图片")
                    failed++
                    continue
                }
                try {
                    // toUploadPart builds the multipart part plus a temporary file that the
                    // finally below deletes; errors here are treated as an unusable image, not a
                    // network failure.
                    val upload = try {
                        toUploadPart(
                            context,
                            file.toUri(),
                            partName = "files",
                            fileName = file.name,
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.error(e, "孤儿图片准备失败 imageId=${image.id}")
                        getPendingImageDao(context).markNeedsAction(image.id, "图片无效或超过限制，请重新选择图片")
                        null
                    }
                    if (upload == null) {
                        getPendingImageDao(context).markNeedsAction(image.id, "图片无效或超过限制，请重新选择图片")
                        failed++
                        continue
                    }
                    try {
                        // The request is bounded to 30 seconds; on timeout the response is null,
                        // which reaches the error branch with a null code and is recorded through
                        // markFailed.
                        val response = kotlinx.coroutines.withTimeoutOrNull(30_000L) {
                            ApiClient.getService().uploadSpecimenImage(
                                serverSpecimenId,
                                upload.part,
                                image.fingerprint(),
                                image.ownerUserId,
                            )
                        }
                        val body = response?.body()
                        // Success needs a 2xx HTTP status, a non-null body, the body's success
                        // flag and a returned image id; a 200 with success=false counts as a
                        // failure.
                        if (response != null && response.raw().isSuccessful && body != null &&
                            body.success && body.data?.id != null
                        ) {
                            getPendingImageDao(context).markUploaded(image.id, body.data?.imageUrl)
                            uploaded++
                        } else {
                            val code = response?.raw()?.code
                            // These statuses are treated as permanent and park the image as
                            // needs_action; any other code, e.g. 500, or a timeout (null code)
                            // goes to markFailed instead.
                            if (code in listOf(400, 403, 404, 409, 410, 413, 415, 422)) {
                                getPendingImageDao(context).markNeedsAction(
                                    image.id,
                                    "图片未上传，请检查记录归属或替换图片 ($code)",
                                )
                            } else {
                                getPendingImageDao(context).markFailed(image.id, "补传失败: $code")
                            }
                            failed++
                        }
                    } finally {
                        // Runs on every outcome, including exceptions from the request, so
                        // temporary upload copies do not accumulate.
                        upload.file.delete()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.error(e, "孤儿图片补传失败 imageId=${image.id}")
                    getPendingImageDao(context).markFailed(image.id, e.message)
                    failed++
                }
            }
            return uploaded to failed
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "孤儿图片补传流程异常")
            throw e
        }
    }

    /** 标本及图片全部上传完成后，删除本地待传记录。 */
    suspend fun syncSpecimenData(context: Context, pendingId: Long) {
        // Deletion is the whole step here; syncPendingSpecimen calls it only after
        // uploadPendingImages reported every image done, so an earlier failure keeps the row for
        // another attempt.
        OfflineDataManager.deletePendingSpecimen(context, pendingId)
    }

    /**
     * 检查当前网络是否满足同步条件。
     *
     * @return 是否允许同步
     */
    fun isSyncAllowed(context: Context): Boolean {
        // Auto-sync defaults to on when the preference was never written; the other two defaults
        // (wifiOnly=false, mobileData=true) likewise allow syncing.
        val prefs = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)
        val auto = prefs.getBoolean("sync_auto", true)
        if (!auto) return false

        val wifiOnly = prefs.getBoolean("sync_wifi_only", false)
        val mobileData = prefs.getBoolean("sync_mobile_data", true)

        // Example: on cellular with default preferences the result is true, while turning on
        // wifi-only makes it false even if mobile data is allowed; OTHER is allowed unless
        // wifi-only is set.
        return when (getNetworkType(context)) {
            "WIFI"     -> true
            "MOBILE"   -> !wifiOnly && mobileData
            "ETHERNET" -> true
            "NONE"     -> false      // 无网络
            else       -> !wifiOnly  // 其他连接
        }
    }

    /** 获取当前网络类型，用于策略判断 */
    fun getNetworkType(context: Context): String {
        // Any missing piece (service, active network, capabilities) yields NONE, which
        // isSyncAllowed treats as no sync.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NONE"
        val network = cm.activeNetwork ?: return "NONE"
        val caps = cm.getNetworkCapabilities(network) ?: return "NONE"
        // Order matters: a network reporting both WiFi and cellular transports is classified as
        // WIFI; OTHER covers a transport outside these three that still has the internet
        // capability.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)    -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> "OTHER"
            else -> "NONE"
        }
    }

    /**
     * Looked up from the database singleton on each call.
     */
    internal fun getPendingImageDao(context: Context): PendingImageDao =
        AppDatabase.getInstance(context).pendingImageDao()

    /** Returns the file to upload: the original if it is a readable JPEG, otherwise a compressed copy. Returns null if the image cannot be used. */
    private fun prepareImageForUpload(context: Context, image: PendingImage): File? {
        // An image without an owner is rejected before any file work, and nothing is recorded on
        // it.
        val ownerId = image.ownerUserId ?: return null
        val file = File(image.localPath)
        val uri = Uri.fromFile(file)
        // Decoding with inJustDecodeBounds reads only the header, so no full bitmap is allocated;
        // any read error, such as a missing file, makes the image non-compliant and sends it to
        // compression.
        val compliant = try {
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
            opts.outWidth > 0 && opts.outHeight > 0 && opts.outMimeType == "image/jpeg"
        } catch (e: Exception) { false }
        if (compliant) return file
        // The compressed copy goes into the app's private offline_images directory, under a name
        // derived from the image id.
        val destDir = File(context.filesDir, "offline_images")
        val result = compressToTempFile(context, uri, "queued_${image.id}.jpg", destDir)
            ?: run {
                AppDatabase.getInstance(context).pendingImageDao().markNeedsAction(image.id,
                    "图片无效或超过限制，请在编辑页替换这张待传照片")
                return null
            }
        val dao = AppDatabase.getInstance(context).pendingImageDao()
        // resetForRetry is scoped by owner and image id and is given the new path; exactly one
        // updated row means the record still belongs to this owner, and only then is the in-memory
        // path switched so the rest of this attempt uses the compressed file.
        if (dao.resetForRetry(ownerId, image.id, result.absolutePath) == 1) {
            image.localPath = result.absolutePath
        } else {
            // 记录未被更新（归属已变化或记录不存在）：丢弃新压缩的文件
            result.delete()
            return null
        }
        return result
    }

    // ═══════════════════════════════════════════════════════════════════════
    // 内部上传 — 标本数据
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * 从本地数据创建远程标本。
     * 返回服务端标本 ID；失败时更新记录状态并返回 null。
     */
    private suspend fun createRemoteSpecimen(
        s: PendingSpecimen,
        dao: PendingUploadDao,
    ): Int? {
        // The same start timestamp is passed to both the success and the failure status update, so
        // it records when this attempt began.
        val startedAt = System.currentTimeMillis()
        val service = ApiClient.getService()
        // Coordinates are stored encrypted and are decrypted only here, while the request is
        // built; a blank collector name is sent as null, and a missing location name gets a fixed
        // placeholder.
        val req = SpecimenRequest(
            code            = s.specimenCode,
            collectDate     = s.collectDate,
            collectLocation = s.locationName ?: "未知位置",
            collectorName   = s.collectorName.takeIf { it.isNotBlank() },
            latitude        = s.latitudeEncrypted?.let { decryptCoordinate(it, KeystoreCipher::decryptString) },
            longitude       = s.longitudeEncrypted?.let { decryptCoordinate(it, KeystoreCipher::decryptString) },
            altitude        = s.altitude,
            coordinateReference = s.coordinateReference,
            horizontalAccuracyMeters = s.horizontalAccuracyMeters,
            observedAtEpochMillis = s.observedAtEpochMillis,
            receivedAtEpochMillis = LocationTimestamps.receivedAt(s.observedAtEpochMillis, s.receivedAtEpochMillis),
            observedElapsedRealtimeNanos = s.observedElapsedRealtimeNanos,
            receivedElapsedRealtimeNanos = LocationTimestamps.receivedAt(s.observedElapsedRealtimeNanos, s.receivedElapsedRealtimeNanos),
            altitudeMeters = s.altitudeMeters,
            verticalAccuracyMeters = s.verticalAccuracyMeters,
            locationProvider = s.locationProvider,
            locationSource = s.locationSource,
            locationIsMock = s.locationIsMock,
            locationPermissionGranularity = s.locationPermissionGranularity,
            addressProvider = s.addressProvider,
            addressProviderVersion = s.addressProviderVersion,
            addressResolvedAtEpochMillis = s.addressResolvedAtEpochMillis,
            addressInputCoordinateReference = s.addressInputCoordinateReference,
            addressProviderCoordinateReference = s.addressProviderCoordinateReference,
            chineseName     = s.chineseName,
            latinName       = s.latinName,
            familyChineseName = s.familyChinese,
            familyLatinName = s.familyLatin,
            orderChineseName = s.orderChinese,
            orderLatinName  = s.orderLatin,
            habitat         = s.habitat,
            substrate       = s.substrate,
            habit           = s.habit,
            value           = s.value,
            description     = s.description,
            notes           = s.notes,
            isIdentified    = s.isIdentified,
            surveyClientUuid = s.fieldSurveyClientUuid,
            isPublic        = s.isPublic,
            forSale         = s.forSale,
            tradePrice      = s.tradePrice,
            tradeQuantity   = s.tradeQuantity,
            tradeProductType = s.tradeProductType,
            tradeProductSubtype = s.tradeSubType,
            tradeDescription = s.tradeDescription,
            province        = s.province,
        )
        // Derived from the local id, so every retry of the same record sends the same key; e.g.
        // local id 42 always sends "specimen:42", which lets the server recognise a repeated
        // create.
        val idempotencyKey = "specimen:${s.localId}"
        val response = service.createSpecimen(req, idempotencyKey, s.ownerUserId)
        val body = response.body()
        val raw = response.raw()
        // A successful response whose data or id is null does not return here and falls through to
        // the error handling below.
        if (raw.isSuccessful && body?.success == true) {
            val s2 = body.data
            s2?.id?.let { newServerId ->  // 保存 server ID，后续重试跳过创建
                dao.updateSpecimenStatus(s.id, startedAt, newServerId)
                s.serverId = newServerId
                return newServerId
            }
        }
        // Prefers the server's non-blank message; otherwise a message is derived from the HTTP
        // code and the error body.
        val errorText = response.errorBody()?.string()
        val code = raw.code
        val message = body?.message?.takeIf { it.isNotBlank() }
            ?: ApiErrors.resolveErrorMessage(code, errorText)
        // Example: 409 marks the record needs_action, which the retry wrapper treats as a stop,
        // while 500 or 401 mark it failed.
        val status = when (code) {
            400, 409, 422 -> "needs_action"
            else -> "failed"
        }
        dao.updateSpecimenServerId(s.id, status, startedAt, message)
        return null
    }

    /**
     * 同步单条待传标本：创建远程标本（已有 serverId 则复用）→ 上传待传图片 → 全部成功后删除本地待传记录。
     *
     * @return true = 成功同步并删除了待传记录；false = 未完成同步
     */
    suspend fun syncPendingSpecimen(
        context: Context,
        s: PendingSpecimen,
    ): Boolean {
        // No signed-in user, or a record belonging to another account, returns false without
        // touching the record's status.
        val activeOwner = AuthManager.getUser() ?: return false
        if (s.ownerUserId != activeOwner.id) return false
        val dao = AppDatabase.getInstance(context).pendingSpecimenDao()
        val now = System.currentTimeMillis()
        try {
            // When migrateLegacyEncryption reports a change, the updated record is persisted
            // before any upload work starts.
            if (s.migrateLegacyEncryption()) {
                dao.updateSpecimen(s)
            }
            // Marks the row uploading before any network work; every return and handled exception
            // below overwrites this with a final status or deletes the row, while cancellation is
            // rethrown and leaves it as uploading.
            dao.updateSpecimenServerId(s.id, "uploading", now, null)
            // Step 1: 创建远程标本（已创建则复用）
            val serverId = s.serverId ?: createRemoteSpecimen(s, dao) ?: return false

            // Step 2: 上传待补传图片（已上传的跳过）
            val allImagesDone = uploadPendingImages(context, s, serverId)
            // The specimen's status follows its images: if any image is needs_action, that image's
            // message is surfaced and the specimen becomes needs_action; otherwise it is failed
            // with a generic pending-photos message.
            if (!allImagesDone) {
                // 图片上传失败或有 needs_action
                val images = getPendingImageDao(context).getImagesByEvent(s.id)
                val needsAction = images.firstOrNull { it.status == "needs_action" }
                val status = if (needsAction != null) "needs_action"
                             else "failed"
                dao.updateSpecimenServerId(s.id, status, System.currentTimeMillis(), needsAction?.errorMessage
                    ?: "照片待上传，将在下次联网后继续补传")
                return false
            }

            // 全部成功：标本 + 图片上传完成
            syncSpecimenData(context, s.id)
            return true

        } catch (e: OfflineCoordinateException) {
            // 完整性校验失败：隔离记录，不上传
            Logger.warn(e, "标本 ${s.id} 完整性校验失败，已隔离")
            // The retry wrapper stops automatic attempts when it rereads this quarantined status.
            dao.updateSpecimenServerId(
                s.id,
                "quarantined",
                System.currentTimeMillis(),
                "离线科研数据完整性校验失败，记录已隔离且未上传",
            )
            return false
        } catch (e: CancellationException) {
            // Rethrown before the generic handler, so coroutine cancellation is never recorded as
            // an upload failure.
            throw e
        } catch (e: Exception) {
            Logger.error(e, "标本 ${s.id} 上传失败")
            dao.updateSpecimenServerId(s.id, "failed", System.currentTimeMillis(),
                ApiErrors.toUserMessage(e))
            return false
        }
    }

    /**
     * 带指数退避的重试包装。同一标本同一时刻只允许一个流程上传；[limiter] 可选，用于限制并发上传数。
     * 每次失败后按 1000ms << attempt（上限 30s）退避，退避后重新读取待传记录：
     * 记录已不存在视为成功；需人工处理或已隔离则停止重试。
     *
     * @return true = 同步成功（或待传记录已不存在）；false = 全部尝试失败 / 被跳过
     */
    suspend fun syncPendingSpecimenWithRetry(
        context: Context,
        s: PendingSpecimen,
        maxRetries: Int,
        limiter: Semaphore?,
    ): Boolean {
        // add on the concurrent set is atomic; false means another flow already holds this id, and
        // this call returns at once instead of waiting for that flow.
        if (!inFlightSpecimenIds.add(s.id)) {
            Logger.info("标本 ${s.id} 已在同步中，跳过重复上传")
            return false
        }
        try {
            var current = s
            // With maxRetries of zero or less the loop body never runs, and the call returns
            // false.
            for (attempt in 1..maxRetries) {
                // 每次尝试前确认标本所属账号的登录状态仍有效
                val owner = s.ownerUserId
                // The owner comes from the record originally passed in; a missing owner or a
                // signed-out account ends the attempts immediately.
                if (owner == null || AuthManager.getTokenForOwner(owner) == null) {
                    Logger.warn("登录状态失效，停止重试标本 ${current.id}")
                    return false
                }
                val success = try {
                    // The limiter permit is held only around the sync call and released before the
                    // backoff delay, so waiting retries do not block other specimens.
                    limiter?.acquire()
                    try {
                        syncPendingSpecimen(context, current)
                    } finally {
                        limiter?.release()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.error(e, "标本 ${current.id} 第 $attempt 次上传异常")
                    false
                }
                if (success) {
                    return true
                }
                // The final attempt returns immediately instead of sleeping first.
                if (attempt >= maxRetries) {
                    return false
                }
                // Worked values: attempt 1 waits 2 s, attempt 2 waits 4 s, attempt 3 waits 8 s and
                // attempt 4 waits 16 s; attempt 5 computes 32 s, which is capped to 30 s, and
                // coerceIn keeps the shift bounded for large attempt numbers.
                val backoff = 1000L shl attempt.coerceIn(1, 16)
                kotlinx.coroutines.delay(backoff.coerceAtMost(30_000L))
                // The session is checked again after the sleep, since the account can sign out
                // during a wait of up to 30 s.
                if (AuthManager.getTokenForOwner(owner) == null) {
                    return false
                }
                // 重新读取最新的待传记录
                val refreshed = withContext(Dispatchers.IO) {
                    AppDatabase.getInstance(context).pendingSpecimenDao()
                        .getSpecimen(owner, current.id)
                } ?: return true  // row deleted
                // These statuses come from permanent server errors or failed integrity checks, so
                // another attempt would end the same way.
                if (refreshed.status in listOf("quarantined", "needs_action")) {
                    Logger.warn("标本 ${current.id} 需要人工处理，终止自动重试")
                    return false
                }
                // The next attempt uses the reread row, so a server id saved by an earlier attempt
                // is reused.
                current = refreshed
            }
            return false
        } finally {
            // Runs on every exit, cancellation included, so the specimen can be synced again
            // later.
            inFlightSpecimenIds.remove(s.id)
        }
    }

    /**
     * 上传标本的待传图片（已上传的跳过）。
     *
     * @return 全部图片是否成功上传（true = 全部 uploaded / 无图片待传；false = 仍有未成功的图片）
     */
    private suspend fun uploadPendingImages(
        context: Context,
        s: PendingSpecimen,
        serverSpecimenId: Int,
    ): Boolean {
        val imageDao = getPendingImageDao(context)
        val images = imageDao.getImagesByEvent(s.id)

        // 无图片可传 → 视为成功
        if (images.isEmpty()) return true

        // 如果没有需要上传的（全部已 uploaded），也视为成功
        val pendingImages = images.filter { it.status != "uploaded" }
        if (pendingImages.isEmpty()) return true

        // Positions come from the full image list, uploaded images included, so a retry that
        // uploads only the second of three images still names it _02.
        val idIndexMap = images.mapIndexed { idx, img -> img.id to idx }.toMap()
        var allSuccess = true

        for (image in pendingImages) {
            // 图片所属账号已登出时停止上传
            val owner = image.ownerUserId
            if (owner == null || AuthManager.getTokenForOwner(owner) == null) {
                return false
            }
            kotlin.coroutines.coroutineContext.ensureActive()
            // The image is marked uploading before its file is prepared or sent.
            imageDao.markUploading(image.id)

            val uploadFile = prepareImageForUpload(context, image)
            if (uploadFile == null) { allSuccess = false; continue }
            if (!uploadFile.exists()) {
                imageDao.markNeedsAction(image.id, "本地图片文件不存在，请在编辑页重新选择图片")
                allSuccess = false
                continue
            }

            // Example: code "AB-12" with three images gives AB12_01.jpg to AB12_03.jpg, a single
            // image gives AB12.jpg, and a code that is blank after removing dashes falls back to
            // offline_<image id>.
            val baseName = s.specimenCode.replace("-", "")
                .takeIf { it.isNotBlank() }
                ?: "offline_${image.id}"
            val index = idIndexMap[image.id] ?: 0
            val filename = if (images.size <= 1) {
                "$baseName.jpg"
            } else {
                "${baseName}_${String.format("%02d", index + 1)}.jpg"
            }

            val upload = try {
                toUploadPart(
                    context,
                    uploadFile.toUri(),
                    partName = "files",
                    fileName = filename,
                )
            } catch (e: CancellationException) { throw e }
            catch (e: Exception) { Logger.error(e, "图片压缩失败 imageId=${image.id}"); null }
            if (upload == null) {
                imageDao.markNeedsAction(image.id, "图片无效或超过限制（16MB/6000万像素），请在编辑页替换")
                allSuccess = false
                continue
            }
            try {
                kotlin.coroutines.coroutineContext.ensureActive()
                // A 30 s timeout yields null rather than an exception; the check below records it
                // as failed rather than needs_action.
                val response = kotlinx.coroutines.withTimeoutOrNull(30_000L) {
                    ApiClient.getService().uploadSpecimenImage(
                        serverSpecimenId,
                        upload.part,
                        image.fingerprint(),
                        image.ownerUserId,
                    )
                }
                // continue here still runs the finally block, so the temporary upload file is
                // deleted.
                if (response == null) {
                    imageDao.markFailed(image.id, "图片上传超时（30秒）")
                    allSuccess = false
                    continue
                }
                val raw = response.raw()
                val body = response.body()
                val imageData = if (raw.isSuccessful && body?.success == true) body.data else null

                if (imageData?.id != null) {
                    // Falls back to the returned filename when the server gives no URL.
                    val url = imageData.imageUrl ?: imageData.filename
                    imageDao.markUploaded(image.id, url)
                } else {
                    val code = raw.code
                    val errorText = response.errorBody()?.string()
                    val message = body?.message?.takeIf { it.isNotBlank() }
                        ?: ApiErrors.resolveErrorMessage(code, errorText)
                    // Uses the same permanent-status list as the orphan backfill: e.g. 413 marks
                    // the image needs_action so the user replaces it, while 503 marks it failed.
                    if (code in listOf(400, 403, 404, 409, 410, 413, 415, 422)) {
                        // 永久错误 → needs_action
                        imageDao.markNeedsAction(image.id, message)
                    } else {
                        imageDao.markFailed(image.id, message)
                    }
                    allSuccess = false
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                imageDao.markFailed(image.id, ApiErrors.toUserMessage(e))
                allSuccess = false
            } finally {
                upload.file.delete()
            }
        }

        // False if any image was skipped or failed, even when others succeeded; images marked
        // uploaded are removed by the status filter above on the next call.
        return allSuccess
    }

    /** Uploads every pending specimen of the signed-in user, then backfills orphan images. */
    suspend fun syncAll(context: Context, onProgress: ((Int, Int) -> Unit)?): UploadResult =
        coroutineScope { syncAllCoroutine(context, onProgress) }

    suspend fun autoSyncCount(context: Context): Int = AutoSyncCountContinuation(context).invoke()

    /**
     * Public entry point to the private orphan upload; it returns (uploaded, failed) or throws,
     * e.g. SessionChangedException when the owner signs out mid-run.
     */
    suspend fun backfillOrphanImages(context: Context, ownerId: Int): Pair<Int, Int> =
        uploadOrphanImages(context, ownerId)
}
