package com.raltanix.app.presentation.screen.fungus

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.FieldChange
import app.model.RegisterRequest
import com.raltanix.app.App
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FungusRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FungusGuideTest {
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Robolectric's default network lacks the internet capability the repository asks for; the guide needs a login. */
    @Before
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val phone = "135" + (10_000_000..99_999_999).random()
        runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Bo", phone))
            AuthManager.login(app, phone, "secret1")
        }
    }

    @Test
    fun searchFindsASpeciesByNameAndItsDetailOpens() {
        val repository = FungusRepository(app)
        val search = FungusSearchViewModel(repository)
        search.updateKeyword("牛肝菌")
        search.performSearch(reset = true)
        await { !search.isSearching && (search.page > 1 || search.errorMessage != null) }
        assertEquals(null, search.errorMessage)
        val found = search.items.single()
        assertEquals("Boletus edulis", found.latinName)

        val detail = FungusDetailViewModel(repository)
        detail.loadDetail(found.id)
        await { !detail.loading.value && detail.detail.value != null }
        assertEquals("美味牛肝菌", detail.detail.value!!.chineseName)
    }

    @Test
    fun correctionIsSubmittedForASpecies() {
        val detail = FungusDetailViewModel(FungusRepository(app))
        var outcome: Pair<Boolean, String>? = null
        runBlocking {
            detail.submitCorrection(5, listOf(FieldChange("chinese_name", "灵芝", "赤芝")), "常用名") { ok, message -> outcome = ok to message }
        }
        assertEquals(true to "提交成功", outcome)
        val pending = runBlocking { ApiClient.apiService.getFungusCorrections(5, "pending", 1, 20).body()!!.data!!.items }
        assertEquals("赤芝", pending.single { it.userName == "Bo" }.changes.single().newValue)
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
