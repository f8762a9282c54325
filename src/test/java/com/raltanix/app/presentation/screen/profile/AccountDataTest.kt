/*
 * Tests profile data handling: saving profile fields through SaveProfileAction, refusing an
 * over-long name, and generating and downloading a data export. Each instance creates the server
 * and a random phone starting with 135, and @Before registers and logs in that user. The save
 * helper invokes the action directly with plain states and a SnackbarHostState instead of
 * composing the screen, and it takes the outcome from the snackbar. Assertions then compare
 * server.users and AuthManager.user with what was saved.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Application
import android.os.Looper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import app.text.ChineseTextProvider
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountDataTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val server = StubServer.forTests()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val phone = "135" + (10_000_000..99_999_999).random()

    @Before
    fun signIn() = runBlocking {
        // AuthManager is initialised with the context before register and login use it.
        AuthManager.init(context)
        ApiClient.apiService.register(RegisterRequest("u$phone", "Secret1!", "Ann", phone))
        AuthManager.login(context, phone, "Secret1!")
    }

    /**
     * Nine states in list order. f[0] is passed before the snackbar and f[1] to f[8] after it,
     * which is where the expected KM prefix, city and district come from.
     */
    private fun form(name: String) = listOf(name, "KM", "Li", "云南", "昆明", "五华", "1 Road", "Li", "13800000000")
        .map { mutableStateOf(it) }

    /** Runs the settings screen's save action and returns the snackbar it ends with. */
    private fun save(name: String): String = runBlocking {
        val snackbar = SnackbarHostState()
        val f = form(name)
        // The action uses this runBlocking scope and a loading state that starts false. The
        // snackbar is then polled every 20 ms for up to 30 seconds.
        SaveProfileAction(this, mutableStateOf(false), f[0], snackbar, f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], ChineseTextProvider)()
        withTimeout(30_000) { while (snackbar.currentSnackbarData == null) delay(20) }
        // Dismissing ends the snackbar being shown, so any coroutine in this scope waiting on it
        // can finish and runBlocking can return.
        snackbar.currentSnackbarData!!.run { dismiss(); visuals.message }
    }

    @Test
    fun editProfileSavesOnServerAndLocally() {
        // The padded name must come back trimmed, both in the server record and in AuthManager's
        // local user.
        assertEquals("settingsSaved", save("  Bea  "))
        val me = server.users.values.single { it.phone == phone }
        assertEquals("Bea", me.name)
        assertEquals("KM", me.codePrefix)
        assertEquals("昆明", me.address.city)
        assertEquals("Bea", AuthManager.user!!.name)
        assertEquals("五华", AuthManager.user!!.address!!.district)
    }

    @Test
    fun nameOverFiftyCharactersIsRefusedBeforeSaving() {
        // 51 characters is one over the limit. The refusal arrives as the snackbar message, and
        // the server keeps the registered name Ann.
        assertEquals("姓名不能超过50个字符", save("x".repeat(51)))
        assertEquals("Ann", server.users.values.single { it.phone == phone }.name)
    }

    @Test
    fun dataExportGeneratesALinkWhoseDownloadIsTheUsersCsv() {
        val owner = AuthManager.user!!.id
        runBlocking {
            // A code built from the phone makes this user's row easy to find in the CSV.
            val specimen = SpecimenRequest(code = "EX-$phone", collectDate = "2024-06-01", collectLocation = "昆明", province = "云南")
            assertTrue(ApiClient.apiService.createSpecimen(specimen, UUID.randomUUID().toString(), owner).body()!!.success)
        }
        compose.setContent { DataExportScreen(rememberNavController()) }
        compose.onNode(hasText("生成文件") and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(30_000) {
            // Idling the main looper 50 ms per poll lets work posted to it run while the test
            // waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.onAllNodes(hasText("exportReadyTitle")).fetchSemanticsNodes().isNotEmpty()
        }
        // The link is the only node whose text contains the download path. single fails otherwise,
        // and its full text is read from the semantics config.
        val url = compose.onAllNodes(hasText("/api/specimens/export/download/", substring = true))
            .fetchSemanticsNodes().single().config[androidx.compose.ui.semantics.SemanticsProperties.Text].single().text

        val csv = runBlocking { ApiClient.apiService.downloadExport(url, owner).body()!!.string() }
        assertTrue(csv.startsWith("code,"))
        assertTrue(csv.contains("EX-$phone,"))
        // A header line plus exactly one data row, so the export holds this user's single specimen
        // and nothing more.
        assertEquals(2, csv.trim().lines().size)
    }
}
