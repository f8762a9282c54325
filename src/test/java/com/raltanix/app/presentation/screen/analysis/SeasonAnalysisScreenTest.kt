/*
 * Checks that the season analysis screen shows the spring count the server should hold after three
 * specimens are added. The count is first read from the unified dashboard, so specimens already on
 * the stub server do not change the expected number.
 */
package com.raltanix.app.presentation.screen.analysis

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
class SeasonAnalysisScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun seasonAnalysisCountsTheCreatedSpecimensBySeason() {
        StubServer.forTests()
        val spring = io {
            ApiClient.apiService.register(RegisterRequest("seasonAnalyst", "secret1", "seasonAnalyst", "13800000033"))
            AuthManager.login(app, "seasonAnalyst", "secret1")
            // Parses data.season_data and takes the count from the entry whose season is the
            // spring label.
            val before = JsonParser.parseString(ApiClient.apiService.getUnifiedDashboard(null).body()!!.string())
                .asJsonObject.getAsJsonObject("data").getAsJsonArray("season_data")
                .first { it.asJsonObject["season"].asString == "春季" }.asJsonObject["count"].asInt
            // April and May count as spring and July does not, so the expected spring count grows
            // by 2.
            listOf("2024-04-10", "2024-05-20", "2024-07-01").forEachIndexed { i, date ->
                ApiClient.apiService.createSpecimen(SpecimenRequest("SA-$i", date, "山地"), "season-$i", AuthManager.user!!.id)
            }
            // For example, a count of 5 before gives an expected 7.
            before + 2
        }

        compose.setContent { SeasonAnalysisScreen(rememberNavController()) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("seasonChartTitle").fetchSemanticsNodes().isNotEmpty() }
        // The count is shown joined to the unit text, as in 7countUnit.
        assertTrue(compose.onAllNodesWithText("${spring}countUnit").fetchSemanticsNodes().isNotEmpty())
    }
}
