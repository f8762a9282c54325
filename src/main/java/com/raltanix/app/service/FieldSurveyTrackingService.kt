/*
 * Records one survey's track. The location callback runs on the main looper, turns each result
 * into sorted samples, counts the batch in inFlightWrites and queues it on an unbounded channel.
 * One coroutine started in onCreate drains that channel on IO, so batches are written one at a
 * time in arrival order. writePoints commits the filter state, next sequence number and written
 * keys under the writtenKeys lock, and only after the repository accepts the batch.
 * stopTrackingGracefully records the request, removes updates and waits for callbacks and writes
 * to drain before applying PAUSE or FINISH and starting a replacement survey or clearing the
 * active one.
 */
package com.raltanix.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.location.LocationUtils
import com.raltanix.app.data.location.SurveyTrackObservation
import com.raltanix.app.data.location.SurveyTrackProcessingState
import com.raltanix.app.data.repository.appendTrackBatch
import com.raltanix.app.data.repository.canTrack
import com.raltanix.app.data.repository.changeState
import com.raltanix.app.data.repository.restoreTrackSessionSuspend
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

/**
 * Foreground service that records the active field survey's GPS track: fused location updates are
 * filtered, encrypted and written in batches to the offline store; PAUSE, FINISH and a switch to
 * another survey take effect only after every queued write has finished.
 */
class FieldSurveyTrackingService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope and the event loop; onDestroy
     * cancels it all.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Unlimited capacity, so trySend from the callback is never refused for lack of room.
     */
    val events = Channel<TrackingEvent>(Channel.UNLIMITED)
    /**
     * Set when a stop starts and cleared only once it is applied, so a retried stop keeps its
     * target and action.
     */
    val pendingStopRequest = AtomicReference<TrackingStopRequest?>(null)
    /**
     * While true, requestUpdates returns at once, so updates cannot restart during a stop; a START
     * in sendRequest clears it.
     */
    val stopRequested = AtomicBoolean(false)
    val inFlightWrites = AtomicInteger(0)
    /**
     * True after a batch threw; cleared when a later batch finishes without throwing. A stop is
     * not applied while it is set.
     */
    val writeBlocked = AtomicBoolean(false)

    @Volatile var activeUuid: String? = null
    @Volatile var locationUpdatesActive = false
    @Volatile var pendingStartAction: String? = null

    private val repository by lazy { createRepository() }
    private val locationClient by lazy { createLocationClient() }
    private var trackState = SurveyTrackProcessingState()
    private var nextSequenceNo = 0
    private val writtenKeys = HashSet<String>()

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Results arriving after activeUuid is cleared are dropped.
            val uuid = activeUuid ?: return
            val received = System.currentTimeMillis()
            // Missing values become null: accuracy and altitude when the fix lacks them, elapsed
            // time when not positive. The mock flag uses isMock from API 31 and the older property
            // below it.
            val samples = result.locations.map {
                CapturedLocation(
                    it.latitude, it.longitude, it.accuracy.takeIf { _ -> it.hasAccuracy() },
                    it.altitude.takeIf { _ -> it.hasAltitude() }, null, it.time, it.elapsedRealtimeNanos.takeIf { n -> n > 0 },
                    received, it.provider, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.isMock else it.isFromMockProvider,
                    com.raltanix.app.data.location.PermissionGranularity.PRECISE,
                )
            }.sortedWith(SecondaryKeyComparator(TimeOrderComparator()))
            // Counted before the send, so the batch shows as in flight from the moment it is
            // queued until handle's finally block.
            inFlightWrites.incrementAndGet()
            events.trySend(TrackingEvent.Points(uuid, samples))
        }
    }

    fun repository() = repository

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        serviceScope.launch { for (event in events) handle(event) }
        restoreOnCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, which is treated as START with no survey id
        // given.
        val action = intent?.getStringExtra(EXTRA_ACTION) ?: ACTION_START
        val uuid = intent?.getStringExtra(EXTRA_UUID)
        pendingStartAction = action
        startForeground(NOTIFICATION_ID, buildNotification(action, "采集点仅保存在加密离线库，联网后自动同步"))
        val current = activeUuid
        // Only a START naming a survey other than the one recording switches. With "a" active,
        // START "b" switches, while START "a" or PAUSE take the normal path.
        if (action == ACTION_START && uuid != null && current != null && current != uuid) {
            switchRequest(current, uuid, startId)
        } else {
            launchStartCommand(uuid ?: current.orEmpty(), action, startId)
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // Updates are removed only if they were requested; cancelling the scope ends the event
        // loop, so batches still queued are not handled.
        if (locationUpdatesActive) locationClient.removeLocationUpdates(callback)
        serviceScope.cancel()
        super.onDestroy()
    }

    /** Restarts recording of the survey the session still marks active, if it can be tracked. */
    suspend fun restorePendingSurvey() {
        val uuid = getSharedPreferences("field_survey_session", Context.MODE_PRIVATE).getString("active_uuid", null)
        if (uuid != null && repository().canTrack(uuid)) sendRequest(uuid, ACTION_START)
    }

    suspend fun sendRequest(uuid: String?, action: String, startId: Int = -1) {
        // Loads the stored session first, so sequence numbers and filter state continue from what
        // was saved. stopRequested is cleared before the permission check, so requestUpdates is
        // not refused. START with a null or empty id does nothing here.
        if (action == ACTION_START && !uuid.isNullOrEmpty()) {
            val session = repository().restoreTrackSessionSuspend(uuid)
            synchronized(writtenKeys) {
                trackState = session.state
                nextSequenceNo = session.nextSequenceNo
            }
            activeUuid = uuid
            stopRequested.set(false)
            launchPermissionCheck(uuid)
        } else if (action != ACTION_START) {
            stopTrackingGracefully(uuid?.takeIf { it.isNotEmpty() } ?: activeUuid, action, null, startId)
        }
    }

    /** Stops updates, waits until every queued write is stored, then applies the final action. */
    suspend fun stopTrackingGracefully(requestedUuid: String?, finalAction: String, replacementUuid: String?, startId: Int) {
        pendingStopRequest.set(TrackingStopRequest(requestedUuid, finalAction, replacementUuid, startId))
        stopRequested.set(true)
        if (locationUpdatesActive) {
            // Waits up to 5 s for removal. removed is true only if the success listener resumed in
            // time; otherwise locationUpdatesActive stays true and the stop goes to
            // launchPendingStopRetry.
            val removed = withTimeoutOrNull(5_000L) {
                suspendCancellableCoroutine<Any?> { continuation ->
                    locationClient.removeLocationUpdates(callback)
                        .addOnSuccessListener(SuccessListener(ResumeContinuation(continuation)))
                        .addOnFailureListener(WriteFailureListener(1, this@FieldSurveyTrackingService))
                }
                true
            }
            if (removed == true) locationUpdatesActive = false
        }
        // Callbacks drain first, because one still queued on the main looper can add a batch; then
        // the writes drain.
        awaitMainCallbacksDrained()
        awaitWritesDrained()
        // Nothing is applied while a write failed or updates are still on; pendingStopRequest
        // keeps the request for the retry.
        if (writeBlocked.get() || locationUpdatesActive) {
            launchPendingStopRetry()
            return
        }
        // Only PAUSE and FINISH change the survey's stored state; other actions just stop
        // recording.
        if (requestedUuid != null && (finalAction == "PAUSE" || finalAction == "FINISH")) {
            repository().changeState(requestedUuid, finalAction)
        }
        pendingStopRequest.set(null)
        if (replacementUuid != null) {
            sendRequest(replacementUuid, ACTION_START, startId)
        } else {
            activeUuid = null
            Handler(mainLooper).post(TrackingRunnable(2, this))
        }
    }

    /** Runs on the main thread once the survey may be tracked and fine location is granted. */
    fun requestUpdates() {
        if (activeUuid == null || locationUpdatesActive || stopRequested.get()) return
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1_000L).build()
        // Set before the call, so a second call returns early; reset if the request throws
        // SecurityException.
        locationUpdatesActive = true
        try {
            locationClient.requestLocationUpdates(request, callback, mainLooper)
                .addOnFailureListener(LocationFailureListener(this))
        } catch (error: SecurityException) {
            locationUpdatesActive = false
            Logger.w(error, "轨迹定位权限被撤销")
            requestUpdatesPause()
        }
    }

    suspend fun handleLocationRequestFailure() {
        sendRequest(activeUuid, "PAUSE")
    }

    fun pauseLocationUpdates(attempt: Int) {
        locationClient.removeLocationUpdates(callback)
            .addOnSuccessListener(SuccessListener { locationUpdatesActive = false })
            .addOnFailureListener(WriteFailureListener(attempt, this))
    }

    fun stopTracking() {
        if (locationUpdatesActive) pauseLocationUpdates(1)
        activeUuid = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    fun buildNotification(action: String, text: String): Notification {
        val manager = getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        }
        val open = packageManager.getLaunchIntentForPackage(packageName)?.putExtra(EXTRA_ACTION, action)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentText(text)
            .setOngoing(true)
            .apply { open?.let { setContentIntent(PendingIntent.getActivity(this@FieldSurveyTrackingService, 0, it, PendingIntent.FLAG_IMMUTABLE)) } }
            .build()
    }

    private suspend fun handle(event: TrackingEvent) {
        when (event) {
            is TrackingEvent.Barrier -> event.completed.complete(Unit)
            is TrackingEvent.Points -> try {
                // A refused batch (false) asks for a pause. Either way the write did not throw, so
                // writeBlocked clears.
                if (!writePoints(event)) requestUpdatesInnerPause()
                writeBlocked.set(false)
            } catch (error: Exception) {
                Logger.e(error, "采集点保存失败")
                writeBlocked.set(true)
                Handler(mainLooper).post(TrackingRunnable(0, this))
            } finally {
                // Runs whether the batch was stored, refused or threw, matching the increment made
                // in the callback.
                inFlightWrites.decrementAndGet()
                Handler(mainLooper).post(TrackingRunnable(2, this))
            }
        }
    }

    /** Filters the new samples against the track so far and stores them with the next state. */
    private suspend fun writePoints(event: TrackingEvent.Points): Boolean {
        // Drops samples already stored: a result of 3 samples, 1 of them written before, yields 2
        // points.
        val fresh = event.samples.filter { synchronized(writtenKeys) { it.toKey() !in writtenKeys } }
        if (fresh.isEmpty()) return true
        // Numbers run on from the stored counter. With nextSequenceNo 10 and 2 fresh samples, the
        // points get 10 and 11 and sequence ends at 12, which is committed only after the store
        // succeeds.
        var sequence = synchronized(writtenKeys) { nextSequenceNo }
        val points = fresh.map {
            PendingSurveyTrackPoint.create(
                event.uuid, sequence++, it.latitude, it.longitude, UUID.randomUUID().toString(),
                it.horizontalAccuracyMeters, it.altitudeMeters, it.verticalAccuracyMeters, it.observedAtEpochMillis,
                it.receivedAtEpochMillis, it.provider, it.isMock, it.permissionGranularity.name,
            )
        }
        val observations = points.zip(fresh) { point, sample ->
            SurveyTrackObservation(
                point.clientPointId, point.sequenceNo, sample.latitude, sample.longitude, sample.horizontalAccuracyMeters,
                sample.observedAtEpochMillis, sample.receivedAtEpochMillis, sample.isMock, sample.permissionGranularity,
            )
        }
        val nextState = LocationUtils.filterLocationFixes(trackState, observations).nextState
        // On refusal nothing is committed, so the same samples stay unwritten and the same numbers
        // are used next time.
        if (!repository().appendTrackBatch(points, nextState)) return false
        synchronized(writtenKeys) {
            trackState = nextState
            nextSequenceNo = sequence
            fresh.forEach { writtenKeys += it.toKey() }
        }
        return true
    }

    companion object {
        const val NOTIFICATION_ID = 2408
        private const val CHANNEL_ID = "field_survey_tracking"
        private const val EXTRA_UUID = "uuid"
        private const val EXTRA_ACTION = "action"
        private const val ACTION_START = "START"

        fun buildIntent(context: Context, uuid: String?, action: String): Intent =
            Intent(context, FieldSurveyTrackingService::class.java).putExtra(EXTRA_UUID, uuid).putExtra(EXTRA_ACTION, action)
    }

    object TrackingIntentFactory {
        fun create(context: Context, uuid: String?, action: String = ACTION_START): Intent = buildIntent(context, uuid, action)
    }
}
