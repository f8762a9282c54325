/*
 * Creates specimens for a new user through the API, then opens the substrate, value or monthly
 * analysis screen and checks the row for those specimens. createSpecimens returns the server's
 * total from the matching analysis call, and the percentage checks divide by it. The monthly test
 * needs only the month and its count.
 */
package com.raltanix.app.presentation.screen.analysis

import android.app.Application
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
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
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SubstrateValueMonthlyAnalysisTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Logs a new user in and creates [count] specimens through the API; gives the analysis's "total" after that. */
    private fun createSpecimens(user: String, phone: String, count: Int, request: (Int) -> SpecimenRequest, analysis: suspend () -> Response<ResponseBody>): Int = io {
        // Each call starts the stub server before it registers the user.
        StubServer.forTests()
        ApiClient.apiService.register(RegisterRequest(user, "secret1", user, phone))
        AuthManager.login(app, user, "secret1")
        // Client keys such as user-0 and user-1 differ for each specimen.
        repeat(count) { ApiClient.apiService.createSpecimen(request(it), "$user-$it", AuthManager.user!!.id) }
        // A missing total reads as 0.
        JsonParser.parseString(analysis().body()!!.string()).asJsonObject.getAsJsonObject("data")["total"]?.asInt ?: 0
    }

    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun assertRowShown(name: String, text: String) {
        // Scrolls the single scrollable container until the named row is composed, since rows
        // further down may not be in the tree yet.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(name))
        // The text is searched among all nodes, not only in the row.
        assertTrue(compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun substrateAnalysisShowsTheCreatedSpecimensSubstrate() {
        // Dates run from 2024-06-01 to 2024-06-03.
        val total = createSpecimens("substrateAnalyst", "13800000071", 3, { SpecimenRequest(code = "SU-$it", collectDate = "2024-06-0${it + 1}", collectLocation = "山地", substrate = "腐木-分析") }) {
            ApiClient.apiService.getSubstrateAnalysis()
        }
        compose.setContent { SubstrateAnalysisScreen(rememberNavController()) }
        waitForText("substrateDistributionTitle")
        // The share is 3 × 100 / total with integer division: a total of 3 gives 3 (100%), a total
        // of 4 gives 3 (75%).
        assertRowShown("腐木-分析", "3 (${300 / total}%)")
    }

    @Test
    fun valueAnalysisShowsTheCreatedSpecimensValue() {
        val total = createSpecimens("valueAnalyst", "13800000072", 4, { SpecimenRequest(code = "VA-$it", collectDate = "2024-06-0${it + 1}", collectLocation = "山地", value = "观赏-分析") }) {
            ApiClient.apiService.getValueAnalysis()
        }
        compose.setContent { ValueAnalysisScreen(rememberNavController()) }
        waitForText("valueDistributionTitle")
        // The same rule with 4 specimens: 400 / total, so a total of 8 gives 4 (50%).
        assertRowShown("观赏-分析", "4 (${400 / total}%)")
    }

    @Test
    fun monthlyAnalysisListsTheCreatedSpecimensMonth() {
        // The dates 1999-01-10, -11 and -12 fall in one month, and the returned total is not used.
        createSpecimens("monthlyAnalyst", "13800000073", 3, { SpecimenRequest(code = "MO-$it", collectDate = "1999-01-1$it", collectLocation = "山地") }) {
            ApiClient.apiService.getUnifiedDashboard(null)
        }
        compose.setContent { MonthlyAnalysisScreen(rememberNavController()) }
        waitForText("monthlyDetailTitle")
        assertTrue(compose.onAllNodesWithText("1999-01").fetchSemanticsNodes().isNotEmpty())
        // The month's count is shown joined to the unit text.
        assertTrue(compose.onAllNodesWithText("3countUnit").fetchSemanticsNodes().isNotEmpty())
    }
}
