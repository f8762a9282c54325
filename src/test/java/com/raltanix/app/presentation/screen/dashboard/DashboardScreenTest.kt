/*
 * Checks that the dashboard screen shows the specimen total the server reports, along with a
 * season card. The test first registers and logs in a user and creates one specimen for that user.
 * It then reads data.total_specimens straight from the unified dashboard endpoint, so the expected
 * number comes from the server rather than being fixed in the test. Only after that does it
 * compose the screen and look for that number.
 */
package com.raltanix.app.presentation.screen.dashboard

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun dashboardShowsTheServersTotalsAndTheSeasonCard() {
        StubServer.forTests()
        // Network setup runs on Dispatchers.IO inside runBlocking, so the account, the specimen
        // and the expected total all exist before setContent runs. The raw dashboard body is
        // parsed with Gson.
        val total = runBlocking {
            withContext(Dispatchers.IO) {
                ApiClient.apiService.register(RegisterRequest("dashboardViewer", "secret1", "dashboardViewer", "13800000034"))
                AuthManager.login(app, "dashboardViewer", "secret1")
                ApiClient.apiService.createSpecimen(SpecimenRequest("DB-1", "2024-10-03", "林下"), "dashboard-1", AuthManager.user!!.id)
                JsonParser.parseString(ApiClient.apiService.getUnifiedDashboard(null).body()!!.string())
                    .asJsonObject.getAsJsonObject("data")["total_specimens"].asInt
            }
        }

        compose.setContent { DashboardScreen(rememberNavController()) }
        // Waiting for the label first confirms the dashboard has loaded. The total is then matched
        // against any node whose whole text equals it, and the season card only needs a substring
        // match.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("totalSpecimensLabel").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("$total").fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText("秋季", substring = true).assertExists()
    }
}
