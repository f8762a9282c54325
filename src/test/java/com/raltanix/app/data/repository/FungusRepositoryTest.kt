/*
 * Checks that FungusRepository answers from the public response cache when no network is active,
 * filtering the cached fungi by the query and marking the result as offline.
 */
package com.raltanix.app.data.repository

import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.model.Fungus
import com.raltanix.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FungusRepositoryTest {
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun offlineSearchFiltersTheCachedFungiAndReportsOffline() = runBlocking {
        val cache = PublicResponseCache(app)
        val cached = listOf(
            Fungus(1, "美味牛肝菌", "Boletus edulis", "Boletaceae", "牛肝菌科"),
            Fungus(2, "毒蝇鹅膏", "Amanita muscaria", "Amanitaceae", "鹅膏科"),
        )
        // Written with the cache's own gson and key, so the repository can read it back, and
        // commit() writes it before the search starts.
        cache.prefs.edit().putString("envelope", cache.gson.toJson(CacheEnvelope(System.currentTimeMillis(), cached))).commit()
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // first() takes the first emission of the result flow.
        val result = FungusRepository(app).searchFungi("牛肝菌科", 1).first()

        assertEquals(DataSource.OFFLINE, result.source)
        // Only the first fungus carries the queried family name, so only id 1 matches.
        assertEquals(listOf(1), result.items.map { it.id })
        // Being offline shows in the source field, not as an error.
        assertNull(result.error)
    }
}
