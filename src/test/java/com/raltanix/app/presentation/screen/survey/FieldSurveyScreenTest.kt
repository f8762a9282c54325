/*
 * Tests the survey screens under Robolectric and Compose: starting, pausing and finishing a survey
 * from FieldSurveyScreen, deleting a survey from the list and from SurveyDetailScreen, and drawing
 * a recorded track on the detail. Each test first signs a fresh user in against StubServer with
 * fine location granted, then sets up data through FieldSurveyRepository or
 * FieldSurveyTrackingService before composing a screen. Delete tests check the result in the local
 * DAO and on the server, whose clear-track call answers 404 once the survey is gone. The track
 * test feeds fixes to the shadow LocationManager while advancing both the main looper and the wall
 * clock.
 */
package com.raltanix.app.presentation.screen.survey

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.service.FieldSurveyTrackingService
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FieldSurveyScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * Each call starts the server and registers a new user, so every test passes its own name and
     * phone; the permission is granted before any screen asks for location.
     */
    private fun signIn(name: String, phone: String) {
        StubServer.forTests()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        io {
            ApiClient.apiService.register(RegisterRequest(name, "secret1", name, phone))
            AuthManager.login(app, name, "secret1")
        }
    }

    /**
     * Polls the semantics tree for up to 30 s until at least one node shows the text, and fails
     * the test on timeout.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun startingFromTheScreenStartsTrackingAndPauseAndFinishGoToTheService() {
        signIn("screenSurveyor", "13800000031")
        compose.setContent { FieldSurveyScreen(rememberNavController()) }

        // Takes the first match, since onNodeWithText would fail if the label sits on more than
        // one node.
        compose.onAllNodesWithText("开始采集")[0].performClick()
        compose.onNodeWithText("开始").performClick()
        waitForText("暂停")
        // nextStartedService pops the recorded start intents, so this consumes the first one, the
        // start of tracking.
        assertEquals(FieldSurveyTrackingService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // The service stops GPS and stores the state; the screen only sends it the command.
        compose.onNodeWithText("暂停").performClick()
        assertEquals("PAUSE", sentActions().last())
        compose.onNodeWithText("结束采集").performClick()
        waitForText("正在安全结束，采集点保存完成后生效")
        assertEquals("FINISH", sentActions().last())
    }

    /**
     * Drains every start intent recorded since the last read, ending when nextStartedService
     * returns null, and reads each one's action extra; the tests check only the last.
     */
    private fun sentActions() = generateSequence { shadowOf(app).nextStartedService }.map { it.getStringExtra("action") }.toList()

    @Test
    fun deletingASurveyRemovesItHereAndOnTheServer() {
        signIn("surveyDeleter", "13800000033")
        val survey = io { FieldSurveyRepository(app).startSurvey("今日采集", null) }
        io { FieldSurveyRepository(app).syncOwn() }
        compose.setContent { FieldSurveyScreen(rememberNavController()) }
        compose.onNodeWithContentDescription("删除采集点").performClick()
        compose.onNodeWithText("删除").performClick()
        // Reads the first value of the DAO's flow for this user on each poll, until the list of
        // surveys is empty.
        compose.waitUntil(30_000) { io { FieldSurveyRepository(app).dao.observeFieldSurveys(AuthManager.user!!.id).first() }.isEmpty() }
        // A 404 from the clear-track endpoint shows the survey was removed on the server too.
        assertEquals(404, io { ApiClient.apiService.clearFieldSurveyTrack(survey.clientUuid, AuthManager.user!!.id) }.code())
    }

    @Test
    fun deletingFromTheDetailRemovesTheSurvey() {
        signIn("detailDeleter", "13800000034")
        val survey = io { FieldSurveyRepository(app).startSurvey("今日采集", null) }
        io { FieldSurveyRepository(app).syncOwn() }
        compose.setContent { SurveyDetailScreen(rememberNavController(), survey.clientUuid) }
        compose.onNodeWithContentDescription("删除采集点").performClick()
        // The dialog's confirm button carries the same text as the delete icon's content
        // description.
        compose.onNodeWithText("删除采集点").performClick()
        compose.waitUntil(30_000) { io { FieldSurveyRepository(app).dao.observeFieldSurveys(AuthManager.user!!.id).first() }.isEmpty() }
        assertEquals(404, io { ApiClient.apiService.clearFieldSurveyTrack(survey.clientUuid, AuthManager.user!!.id) }.code())
    }

    @Test
    fun surveyDetailDrawsTheRecordedTrack() {
        signIn("trackViewer", "13800000032")
        val survey = io { FieldSurveyRepository(app).startSurvey("今日采集", null) }
        val manager = app.getSystemService(LocationManager::class.java)
        // Starts the tracking service directly with this survey's intent, so fixes are recorded
        // without going through the screen.
        val controller = Robolectric.buildService(
            FieldSurveyTrackingService::class.java,
            FieldSurveyTrackingService.TrackingIntentFactory.create(app, survey.clientUuid),
        ).create().startCommand(0, 1)
        val service = controller.get()
        // Waits at most 200 rounds of 25 ms plus looper work for the service to start location
        // updates, so the fixes below reach its listener.
        repeat(200) { if (!service.locationUpdatesActive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // Three fixes 8 m apart heading north: one degree of latitude is about 111 195 m, so each
        // step adds 8 / 111 195 ≈ 0.0000719 degrees.
        listOf(0.0, 8.0, 16.0).forEach { metersNorth ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
            // The track filter times fixes by the wall clock (speed, future fixes), which a warm JVM
            // hardly moves between fixes; let it pass as the simulated clock does.
            Thread.sleep(1_100)
            shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 39.95 + metersNorth / 111_195.0
                longitude = 116.30
                accuracy = 6f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }

        compose.setContent { SurveyDetailScreen(rememberNavController(), survey.clientUuid) }
        // The status card stands above the track card: scroll down to it once the points are in.
        compose.waitUntil(30_000) {
            // runCatching turns a failed scroll, made before the track card is composed, into one
            // more poll of waitUntil.
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("轨迹示意图 · 无地图底图")) }.isSuccess
        }
        // The latest point's details sit below the tall track card.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("记录时间", substring = true))
        compose.onNodeWithText("第 0 个点").assertDoesNotExist()
        // The service would otherwise go on uploading for this user into the next test's session.
        controller.destroy()
    }
}
