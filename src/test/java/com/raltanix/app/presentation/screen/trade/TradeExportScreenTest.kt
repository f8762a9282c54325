/*
 * One test covers the trade export screen against the stub server. A seller signs up, logs in and
 * lists a specimen at 88.00, and the test then hosts TradeScreenRoute2 at "trade_export". The
 * click that starts the export must make the screen show a download link with this seller's export
 * prefix. The test then downloads that link through the API and checks that the CSV holds the
 * listing's row.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.model.TradeItemRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.TradeScreenRoute2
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
class TradeExportScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun exportGivesTheSellersLinkToACsvOfTheirListing() {
        StubServer.forTests()
        // Setup runs as one blocking block and gives back the seller's id, which the link's file
        // name and the download use.
        val me = io {
            ApiClient.apiService.register(RegisterRequest("exporter", "secret1", "exporter", "13900002101"))
            AuthManager.login(app, "exporter", "secret1")
            val specimen = ApiClient.apiService.createSpecimen(
                SpecimenRequest(code = "EX-1", collectDate = "2026-09-01", collectLocation = "大理", chineseName = "松茸"), "specimen:ex-1"
            ).body()!!.data!!
            ApiClient.apiService.createTradeItem(TradeItemRequest(specimen.id!!, "88.00", province = "云南"))
            AuthManager.user!!.id
        }
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "trade_export") {
                composable("trade_export") { TradeScreenRoute2(nav)(this, it) }
            }
        }
        compose.onNodeWithText("filterLabel").performScrollTo().performClick()
        // The expected start of the link: the server's base URL, the download path and the
        // seller's id, so for id 1 it ends in "trade_export_u1_".
        val prefix = StubServer.forTests().baseUrl() + "api/trade/export/download/trade_export_u${me}_"
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText(prefix, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Reads the full link from the Text of the first matching node.
        val url = compose.onAllNodesWithText(prefix, substring = true).fetchSemanticsNodes()
            .first().config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
        val csv = io { ApiClient.apiService.downloadExport(url, me).body()!!.string() }
        // The CSV is the failure message, so a missing row shows what the file held; the row must
        // have name, an empty field, 标本, province, price 88.00, 1 and active.
        assertTrue(csv, csv.contains("松茸,,标本,云南,88.00,1,active"))
    }
}
