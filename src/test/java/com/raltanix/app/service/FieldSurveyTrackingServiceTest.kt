/*
 * Runs FieldSurveyTrackingService under Robolectric with simulated GPS fixes. The test logs in,
 * starts a survey through FieldSurveyRepository, starts the service with an intent for that
 * survey's clientUuid, and feeds four fixes through the shadow LocationManager. It then checks the
 * locally stored points, the upload done by syncOwn, and that the survey completes and tracking
 * stops after a FINISH intent. The service writes off the main thread, so each wait goes through
 * awaitMain.
 */
package com.raltanix.app.service

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.model.FieldSurveyCreateRequest
import app.model.RegisterRequest
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.data.repository.startSurveySuspend
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FieldSurveyTrackingServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(LocationManager::class.java)

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Runs the main looper until the condition holds (the service writes on a background dispatcher). */
    private fun awaitMain(what: String, condition: () -> Boolean) {
        // The wait runs at most 200 rounds of idling plus a 25 ms sleep, about 5 s of sleeping in
        // all, before it fails with the named condition.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun feed(metersNorth: Double) {
        // Before each fix, the main looper's clock advances 1.1 s, so the elapsedRealtimeNanos of
        // consecutive fixes differ by 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 111 195 is taken as metres per degree of latitude, so 8 m north adds 8 / 111 195 ≈
            // 0.000072°.
            latitude = 39.95 + metersNorth / 111_195.0
            longitude = 116.30
            accuracy = 6f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    @Test
    fun startedSurveyRecordsFedPointsLocallyAndUploadsThem() {
        StubServer.forTests()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        io {
            ApiClient.apiService.register(RegisterRequest("surveyor", "secret1", "surveyor", "13800000006"))
            AuthManager.login(app, "surveyor", "secret1")
        }
        val repository = FieldSurveyRepository(app)
        val survey = io { repository.startSurveySuspend("今日采集", null) }

        val controller = Robolectric.buildService(
            FieldSurveyTrackingService::class.java,
            FieldSurveyTrackingService.TrackingIntentFactory.create(app, survey.clientUuid),
        ).create().startCommand(0, 1)
        val service = controller.get()
        awaitMain("location updates") { service.locationUpdatesActive }

        // Four fixes are fed, 8 m apart along one meridian, 24 m in all.
        listOf(0.0, 8.0, 16.0, 24.0).forEach(::feed)
        val points = AppDatabase.getInstance(app).pendingSurveyTrackPointDao()
        awaitMain("four stored points") { io { points.getSurveysByOwner(survey.clientUuid) }.size == 4 }
        val stored = io { points.getSurveysByOwner(survey.clientUuid) }
        // Points are numbered from 0 in the order they were fed.
        assertEquals(listOf(0, 1, 2, 3), stored.map { it.sequenceNo })
        assertTrue(stored.all { it.latitudeEncrypted!!.startsWith("enc:v1:") })
        // The third point must decrypt back to its fed latitude, to within 1e-9 degrees.
        assertEquals(39.95 + 16.0 / 111_195.0, stored[2].decryptLatitude(), 1e-9)

        // syncOwn is expected to return the pair 1 and 0 and to leave no queued events for the
        // survey.
        assertEquals(1 to 0, io { repository.syncOwn() })
        assertTrue(io { points.getSurveyEvents(survey.clientUuid) }.isEmpty())
        val remote = io {
            // Calling create again with the same clientUuid returns the survey that the sync
            // uploaded, whose counts the next lines check.
            ApiClient.apiService.createFieldSurvey(FieldSurveyCreateRequest(survey.clientUuid, "x", startedAt = "")).body()!!.data!!
        }
        assertEquals(4, remote.pointCount)
        // Three steps of 8 m give 24 m, checked to within 0.5 m.
        assertEquals(24.0, remote.totalDistanceMeters, 0.5)

        // FINISH takes effect once queued writes are stored; updates stop and the survey completes.
        controller.withIntent(FieldSurveyTrackingService.buildIntent(app, survey.clientUuid, "FINISH")).startCommand(0, 2)
        val surveys = AppDatabase.getInstance(app).pendingFieldSurveyDao()
        awaitMain("completed survey") { io { surveys.getSurveyByClientUuid(survey.clientUuid) }!!.status == "COMPLETED" }
        // Both the update flag and the active survey id must be cleared once the service has
        // finished.
        awaitMain("stopped updates") { !service.locationUpdatesActive && service.activeUuid == null }
    }
}
