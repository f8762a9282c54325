/*
 * Tests FieldSurveyRepository with a signed-in stub-server user and its local tables: a survey
 * finishes once, then refuses a second finish and a resume without writing anything, and saving a
 * stored track point again replaces its row.
 */
package com.raltanix.app.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class FieldSurveyRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs the suspend block on the IO dispatcher and blocks the test thread until it returns.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun finishEndsAnActiveSurveyOnceAndRefusesACompletedOne() {
        StubServer.forTests()
        io {
            ApiClient.apiService.register(RegisterRequest("finisher", "secret1", "finisher", "13800000016"))
            AuthManager.login(app, "finisher", "secret1")
        }
        val repository = FieldSurveyRepository(app)
        val survey = io { repository.startSurvey("今日采集", null) }

        // The first finish of an active survey reports true.
        assertTrue(io { repository.finish(survey) })
        val finished = io { repository.dao.getSurvey(survey.ownerUserId, survey.clientUuid) }!!
        assertEquals("COMPLETED", finished.status)
        // A completed survey can be neither finished again nor resumed.
        assertFalse(io { repository.finish(finished) })
        assertFalse(io { repository.resume(finished) })
        // The stored update time is unchanged, so the refused calls wrote nothing.
        assertEquals(finished.updatedAtEpochMillis, io { repository.dao.getSurvey(survey.ownerUserId, survey.clientUuid) }!!.updatedAtEpochMillis)
    }

    @Test
    fun savingAStoredTrackPointAgainReplacesIt() {
        // This test needs no server and no login, only the track point DAO.
        val dao = FieldSurveyRepository(app).trackPointDao
        val point = PendingSurveyTrackPoint(0, "survey-upsert", "p1", 1, "39.95", "116.30", "WGS84",
            6f, null, null, System.currentTimeMillis(), null, "gps", "TEST", false, "FINE", "PENDING", null)
        // single() asserts that one id came back for the one point saved.
        val id = io { dao.upsertAll(listOf(point)) }.single()
        io { dao.upsertAll(listOf(point.copy(id = id, syncStatus = "failed"))) }
        // One row remains for the survey, now with the new status, so the second save replaced the
        // first instead of adding a row.
        assertEquals(listOf(id to "failed"), io { dao.getSurveyEvents("survey-upsert") }.map { it.id to it.syncStatus })
    }
}
