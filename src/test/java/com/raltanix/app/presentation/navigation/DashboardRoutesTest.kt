/*
 * Checks that the dashboard's routes list what the stub server holds. One specimen is created
 * through the API, then open navigates to each route in turn and waits for its text.
 */
package com.raltanix.app.presentation.navigation

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DashboardRoutesTest {
    /**
     * Compose effects run on the main dispatcher.
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(nav: NavHostController, route: String, text: String) {
        // The NavController is driven on the UI thread.
        compose.runOnUiThread { nav.navigate(route) }
        // Waits up to 30 s for the route's text to appear.
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun rankingAnnouncementAndMapRoutesListWhatTheServerHolds() {
        StubServer.forTests()
        // Registration, login and specimen creation finish on IO before any content is set.
        runBlocking {
            withContext(Dispatchers.IO) {
                ApiClient.apiService.register(RegisterRequest("rankingViewer", "secret1", "rankingViewer", "13800000035"))
                AuthManager.login(app, "rankingViewer", "secret1")
                // The species name, collector and coordinates given here are what the rankings and
                // the map are expected to show.
                val specimen = SpecimenRequest(
                    "RK-1", LocalDate.now().toString(), "林下", collectorName = "李采集",
                    latitude = 25.1, longitude = 102.7, chineseName = "美味牛肝菌",
                )
                ApiClient.apiService.createSpecimen(specimen, "ranking-1", AuthManager.user!!.id)
            }
        }
        // Assigned during the first composition, which setContent runs before it returns.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // DestinationScaffoldContent returns a composable that takes padding, and it is called
            // with none.
            DestinationScaffoldContent(nav, "dashboard")(PaddingValues())
        }
        // The only specimen makes its species rank first.
        open(nav, "species_rankings", "1. 美味牛肝菌")
        open(nav, "collector_rankings", "1. 李采集")
        // The map lists the specimen's latitude and longitude.
        open(nav, "specimen_map", "25.1, 102.7")
        // No announcements were created, so the empty text is expected.
        open(nav, "announcements", "暂无公告")
    }
}
