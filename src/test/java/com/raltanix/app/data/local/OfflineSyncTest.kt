/*
 * End-to-end Robolectric tests of offline specimen upload against StubServer. Each test registers
 * and signs in a fresh random phone number, queues a PendingSpecimen in Room and checks what
 * reaches the server. One test drives sync through the network callback registered at startup. The
 * other calls SyncManager.syncAll directly and checks that a duplicate code stays local as
 * needs_action, with the server's message.
 */
package com.raltanix.app.data.local

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.security.ShippingSenderStore
import com.raltanix.app.App
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OfflineSyncTest {
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * "137" plus 8 random digits gives an 11-digit number such as 13712345678. JUnit builds a new
     * instance for each test, so each test registers its own user.
     */
    private val phone = "137" + (10_000_000..99_999_999).random()

    @Before
    fun signIn() = runBlocking {
        ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone, null, null))
        AuthManager.login(app, phone, "secret1")
    }

    /** Room refuses the main thread, where Robolectric runs the test. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Returns the Room row id of the insert, which the tests later use to look the row up.
     */
    private fun queueSpecimen(code: String): Long = io {
        val specimen = PendingSpecimen(
            0, UUID.randomUUID().toString(), AuthManager.user!!.id, null, code, null, "2024-06-01", "牛肝菌", "Boletus edulis",
            null, null, null, null, "林下", null, null, null, null, null, "WGS84", 8f, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, "昆明", null, null, false, false, false, null, null,
            null, null, null, "云南", "pending", null, System.currentTimeMillis(), null, null,
        )
        specimen.setLatitude(25.04)
        specimen.setLongitude(102.71)
        AppDatabase.getInstance(app).pendingSpecimenDao().insertSpecimen(specimen)
    }

    @Test
    fun appStartsAndQueuedSpecimenReachesServerWhenNetworkReturns() {
        // These two hold only if the application's startup ran under Robolectric.
        assertNotNull(ShippingSenderStore.store)
        assertTrue(NetworkMonitor.registered)
        val localId = queueSpecimen("KM-" + phone.takeLast(5))
        // Robolectric starts each test's clock afresh while NetworkMonitor lives on, so an earlier
        // test's sync time would throttle this one.
        NetworkMonitor.lastSyncTime = -30_000L

        // The network comes back: Wi-Fi with internet, and the system calls the registered callback.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Advances the main looper's clock by 31 s and runs the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Calls onAvailable by hand on every registered callback.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }

        val owner = AuthManager.user!!.id
        val dao = AppDatabase.getInstance(app).pendingSpecimenDao()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 100 ms for up to 20 s until the local row is gone. On timeout the loop also
        // ends, and the assertions below then fail.
        while (io { dao.getSpecimen(owner, localId) } != null && System.currentTimeMillis() < deadline) Thread.sleep(100)

        // single() fails if the server holds no specimen for this owner or more than one.
        val onServer = stubs.server.SpecimenEndpoints.of(owner).single()
        assertEquals("KM-" + phone.takeLast(5), onServer["code"].asString)
        assertEquals(25.04, onServer["latitude"].asDouble, 1e-9)
        assertEquals(0, io { dao.countUnuploaded(owner) })
    }

    @Test
    fun duplicateCodeIsLeftForTheUserAsNeedsAction() = io {
        queueSpecimen("DUP-1")
        // The first sync uploads the new code and yields Success(1, 0); queuing the same code
        // again makes the second sync yield Success(0, 1).
        assertEquals(UploadResult.Success(1, 0), SyncManager.syncAll(app, null))
        val second = queueSpecimen("DUP-1")

        assertEquals(UploadResult.Success(0, 1), SyncManager.syncAll(app, null))
        // The rejected row stays in Room and is not deleted, marked needs_action with the server's
        // error text.
        val row = AppDatabase.getInstance(app).pendingSpecimenDao().getSpecimen(AuthManager.user!!.id, second)!!
        assertEquals("needs_action", row.status)
        assertEquals("标本编号已存在", row.errorMessage)
    }
}
