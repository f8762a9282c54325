/*
 * Checks that deleting a survey from the survey list while the server cannot be reached leaves the
 * local survey and its stored track point in place, and that the screen shows an error message.
 * The test registers and logs in a user against StubServer, then creates and syncs a survey
 * through FieldSurveyRepository. It writes one track point straight into the DAO and stops the
 * server before the screen is composed, so the delete confirmed in the UI cannot reach it. The
 * final assertions read the database again to compare the survey's status and count its track
 * events.
 */
package com.raltanix.app.presentation.screen.survey

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

// Its own class: it stops the stand-in server, which each test class gets in its own JVM.
@RunWith(RobolectricTestRunner::class)
class FieldSurveyOfflineDeleteTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs a suspend block on Dispatchers.IO and blocks the test thread until it returns, so
     * repository and network calls stay off the main thread that Compose and Robolectric drive.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun aDeleteThatCannotReachTheServerKeepsTheSurveyAndItsTrack() {
        // Kept in a local so it can be stopped once the setup calls are done.
        val server = StubServer.forTests()
        io {
            ApiClient.apiService.register(RegisterRequest("offlineDeleter", "secret1", "offlineDeleter", "13800000035"))
            AuthManager.login(app, "offlineDeleter", "secret1")
        }
        val repository = FieldSurveyRepository(app)
        val survey = io { repository.startSurvey("今日采集", null) }
        // Syncing makes the survey known to the server before the server goes away.
        io { repository.syncOwn() }
        io {
            // A single track point keyed to the survey's clientUuid; the last assertion expects
            // exactly this one event to remain.
            repository.trackPointDao.upsertAll(listOf(PendingSurveyTrackPoint(0, survey.clientUuid, "p1", 1, "39.95", "116.30", "WGS84",
                6f, null, null, System.currentTimeMillis(), null, "gps", "TEST", false, "FINE", "PENDING", null)))
        }
        // Stopped before the screen is composed, so the delete's requests cannot reach the server.
        server.stop()

        compose.setContent { FieldSurveyScreen(rememberNavController()) }
        compose.onNodeWithContentDescription("删除采集点").performClick()
        compose.onNodeWithText("删除").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("采集点删除失败，请联网后重试").fetchSemanticsNodes().isNotEmpty() }

        // An unchanged status and the one remaining track event show that a failed delete removes
        // nothing locally.
        assertEquals(survey.status, io { repository.dao.getSurvey(survey.ownerUserId, survey.clientUuid) }!!.status)
        assertEquals(1, io { repository.trackPointDao.getSurveyEvents(survey.clientUuid) }.size)
    }
}
