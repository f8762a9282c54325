/*
 * Drives the app's location sources under Robolectric by pushing fixes into the shadowed
 * LocationManager and checking what each source returns. Each source call starts in an unconfined
 * coroutine, so it starts listening before the test feeds fixes, and getCompleted then asserts
 * that the result is already there. The helper feed moves the main looper clock forward, builds a
 * fix at a set latitude with a longitude offset east, delivers it and runs the queued callbacks.
 * Other tests cover the permission check, the fused source's quality verdict, reverse geocoding
 * against the stub server and the validation of typed-in coordinates.
 */
package com.raltanix.app.data.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The opt-in is needed because the tests launch their source calls in GlobalScope.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LocationSourcesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * feed simulates its fixes on this manager's shadow.
     */
    private val manager = app.getSystemService(LocationManager::class.java)

    @Before
    fun grant() {
        // Both permissions are granted here, and the denial test withdraws only the fine one
        // afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Cleared so that the lastFix check in the first test can only pass if this run's accepted
        // fix was stored there.
        LocationUtils.lastFix = null
    }

    // The GPS listener asks for at most one fix a second, so each fix comes 1.1 s after the last.
    private fun feed(provider: String, metersEast: Double, accuracy: Float, mock: Boolean = false) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        val fix = Location(provider).apply {
            latitude = 30.0
            // Only longitude moves: metersEast is divided by 96_486.0 to get degrees, so 3.0 adds
            // 3.0 / 96_486.0, the exact value the first test compares against.
            longitude = 120.0 + metersEast / 96_486.0
            this.accuracy = accuracy
            time = System.currentTimeMillis()
            // Read after the clock advance in this call, so each fix carries a later realtime
            // stamp than the one before.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Sets the mock flag, which the scientific source refuses, as the second fed fix
            // shows.
            isMock = mock
        }
        shadowOf(manager).simulateLocation(fix)
        // Runs whatever callbacks the delivery queued on the main looper before the caller reads a
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scientificSourceKeepsTheMostCentralFixThatPassesTheQualityPolicy() {
        // Dispatchers.Unconfined runs the call on this thread up to its first suspension, so the
        // source is already waiting when feed runs.
        val result = GlobalScope.async(Dispatchers.Unconfined) {
            ScientificGpsLocationSource(app).current(SampleRequest(timeoutMillis = 60_000L))
        }
        feed(LocationManager.GPS_PROVIDER, 0.0, 50f)          // too inaccurate for the 30 m policy
        feed(LocationManager.GPS_PROVIDER, 3.1, 2f, mock = true) // mock: refused
        // Passes the policy: the first accepted sample, at 0 m east.
        feed(LocationManager.GPS_PROVIDER, 0.0, 8f)
        feed(LocationManager.GPS_PROVIDER, 3.0, 12f)
        // Two samples have passed so far, and the source is still waiting.
        assertFalse(result.isCompleted)
        // The third passing sample completes the call, with accepted fixes at 0, 3 and 6 m east.
        feed(LocationManager.GPS_PROVIDER, 6.0, 5f)

        // getCompleted throws if the call is still running, so this line also asserts that it
        // finished.
        val accepted = result.getCompleted() as LocationResult.Accepted
        assertEquals(3, accepted.sampleCount)
        // Of 0, 3 and 6 m the middle fix at 3 m is kept, not the most accurate one (5 m, at 6 m
        // east).
        assertEquals(120.0 + 3.0 / 96_486.0, accepted.fix.longitude, 1e-9)
        assertEquals(LocationSource.DEVICE_GNSS, accepted.fix.source)
        assertEquals(accepted.fix, LocationUtils.lastFix)
    }

    @Test
    fun scientificSourceWithoutFinePermissionIsDenied() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val result = GlobalScope.async(Dispatchers.Unconfined) { ScientificGpsLocationSource(app).current(SampleRequest()) }
        // Read at once with no fix fed, so the source must answer without waiting on the location
        // manager.
        assertEquals(LocationResult.PermissionDenied, result.getCompleted())
    }

    @Test
    fun fusedSourceAnswersFromTheLocationManagerAndRefusesAnInaccurateFix() {
        // With cached locations disallowed, the source has to wait for a new fix instead of
        // answering from a stored one.
        val settings = CurrentLocationSettings(allowCachedLocation = false)
        val first = GlobalScope.async(Dispatchers.Unconfined) { FusedCurrentLocationSource(app).current(settings) }
        feed(LocationManager.GPS_PROVIDER, 0.0, 7f)
        // A 7 m fix is accepted and labelled as coming from the fused source.
        val accepted = first.getCompleted() as GpsFixResult.Accepted
        assertEquals(LocationSource.DEVICE_FUSED, accepted.fix.source)
        // grant() gave both permissions, and the fix is reported at precise granularity.
        assertEquals(PermissionGranularity.PRECISE, accepted.fix.permissionGranularity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)) // the first fix is no longer fresh
        val second = GlobalScope.async(Dispatchers.Unconfined) { FusedCurrentLocationSource(app).current(settings) }
        feed(LocationManager.GPS_PROVIDER, 0.0, 90f)
        // The call still completes, with a rejection instead of a fix.
        val rejected = second.getCompleted() as GpsFixResult.Rejected
        // Only the accuracy reason is listed, so every other quality check passed for this fix.
        assertEquals(setOf(QualityReason.TOO_INACCURATE), rejected.quality.reasons)
    }

    @Test
    fun reverseGeocodeAnswersFromTheServersRegionTable() {
        StubServer.forTests()
        // Registration and login run on the IO dispatcher before the lookups.
        runBlocking(Dispatchers.IO) {
            ApiClient.apiService.register(RegisterRequest("geocoder", "secret1", "geocoder", "13800000007"))
            AuthManager.login(app, "geocoder", "secret1")
        }
        // A point inside a known region returns components and provenance, and !! asserts that it
        // is not null.
        val haidian = runBlocking { reverseGeocodeContinuation(39.99, 116.31) }!!
        assertEquals("\u6d77\u6dc0\u533a", haidian.components.district)
        assertEquals(CoordinateSystem.GCJ02, haidian.provenance.providerCoordinateReference)
        // A point outside every region of the server's table gives null.
        assertNull(runBlocking { reverseGeocodeContinuation(30.0, 120.0) })
    }

    @Test
    fun manualCoordinatesOutsideTheValidRangeAreRefused() {
        // Input comes as two strings, and 90.5 lies past the latitude range.
        val latitude = LocationUtils.validateManualLocation("90.5", "120")
        assertFalse(latitude.isValid)
        assertEquals("纬度超出有效范围(-90°~90°)", latitude.errorMessage)
        // -180.01 is just past the longitude bound, so the message names the longitude range.
        assertEquals("经度超出有效范围(-180°~180°)", LocationUtils.validateManualLocation("30", "-180.01").errorMessage)
        // A blank longitude gets the message that both fields must be filled in.
        assertEquals("纬度和经度必须同时填写", LocationUtils.validateManualLocation("30", " ").errorMessage)
        // The bounds themselves are accepted, so both ranges are inclusive, and the parsed values
        // come back.
        val ok = LocationUtils.validateManualLocation("-90", "180")
        assertTrue(ok.isValid)
        assertEquals(-90.0, ok.latitude!!, 0.0)
    }
}
