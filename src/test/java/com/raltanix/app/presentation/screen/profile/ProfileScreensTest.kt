/*
 * Robolectric Compose tests for the profile area: the app card, the profile tab's links, the
 * settings screen's name edit, sync switches and logout, the privacy policy and the support list.
 * Each test signs in a freshly registered user in signIn, mounts one route with show, and then
 * polls the UI through waitFor while moving Robolectric's main looper forward. The StubServer
 * field and AuthManager are read afterwards to check that the server copy and the local session
 * both changed.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.raltanix.app.data.local.AppDatabase
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.ProfileMenuComposable
import com.raltanix.app.presentation.navigation.ProfileScreenDestination
import com.raltanix.app.presentation.navigation.ProfileSettingsComposable
import com.raltanix.app.presentation.navigation.ProfileTabDestination
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val server = StubServer.forTests()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A random eight-digit suffix gives an eleven-digit number such as 13712345678, so each test
     * registers a number that is unlikely to clash with an earlier one.
     */
    private val phone = "137" + (10_000_000..99_999_999).random()

    @Before
    fun signIn() = runBlocking {
        // init runs before login, which keeps the order of calls the session code is given here.
        AuthManager.init(context)
        ApiClient.apiService.register(RegisterRequest("u$phone", "Secret1!", "Ann", phone))
        AuthManager.login(context, phone, "Secret1!")
    }

    /** The profile routes through the graph's own wrappers; login shows its name. */
    private fun show(start: String) = compose.setContent {
        val nav: NavHostController = rememberNavController()
        NavHost(nav, start) {
            // The destination wrappers return composable lambdas; they are invoked with the
            // AnimatedContentScope receiver and the NavBackStackEntry that composable hands in,
            // and privacy_policy and support_institutions only take the entry.
            composable("profile") { ProfileScreenDestination(nav)(this, it) }
            composable("settings") { ProfileTabDestination(nav)(this, it) }
            composable("privacy_policy") { ProfileSettingsComposable(nav)(it) }
            composable("support_institutions") { ProfileMenuComposable(nav)(it) }
            composable("login") { Text("at:login") }
            composable("profile_tab") { ProfileTabScreen(nav) }
            composable("forum") { Text("at:forum") }
        }
    }

    /**
     * Each poll advances the main looper by 50 ms so posted main-thread work runs, then passes
     * once any node shows the text; after 30 s waitUntil throws and the test fails.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Requiring a click action skips plain labels with the same text; onNode fails when zero or
     * several nodes match, and the scroll brings the node into view first.
     */
    private fun click(label: String) = compose.onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()

    @Test
    fun profileTabShowsTheAppAndItsVersion() {
        show("profile")
        waitFor("appName")
        waitFor("version 1.8.7")
        waitFor("ICP-00000000")
    }

    @Test
    fun profileTabOpensThePagesItLists() {
        show("profile_tab")
        click("forumTitle")
        waitFor("at:forum")
    }

    @Test
    fun settingsShowsTheUserAndSavesTheName() {
        show("settings")
        waitFor(phone)
        // The editable field is found by its current text, the name "Ann" given at registration;
        // replacement clears it instead of appending.
        compose.onNode(hasSetTextAction() and hasText("Ann")).performTextReplacement("Bea")
        click("text504")
        waitFor("settingsSaved")
        // single fails unless exactly one server user has this phone, and both the server record
        // and the cached AuthManager.user must carry the new name.
        assertEquals("Bea", server.users.values.single { it.phone == phone }.name)
        assertEquals("Bea", AuthManager.user!!.name)
    }

    @Test
    fun settingsSavesTheSyncSwitchesAndSyncsNow() {
        show("settings")
        waitFor(phone)
        // Index 1 is the second toggleable node, and the preference check right after it shows
        // that switch writes sync_wifi_only; the read happens with no wait after the click.
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        assertTrue(getSyncPreferences(context).getBoolean("sync_wifi_only", false))
        // ui-test keeps its interceptor inside withContext(Dispatchers.IO), so the pending count's
        // Room query runs on the test's main thread; Room is let through for this test only.
        RoomDatabase::class.java.getDeclaredField("allowMainThreadQueries").apply { isAccessible = true }
            .setBoolean(AppDatabase.getInstance(context), true)
        // The sync may end in any of the three outcomes; each is matched as a substring, so
        // formatted messages still count, and the poll waits 200 ms of looper time per round.
        click("syncLabel")
        waitFor("text532")
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            listOf("noPendingDataText", "syncResultFormat", "仍有").any { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        show("settings")
        // Logout opens a confirmation; the second click needs a click action so the dialog's
        // button, not a title with the same word, is pressed.
        click("退出登录")
        compose.onNode(hasText("退出") and hasClickAction()).performClick()
        waitFor("at:login")
        // Besides reaching the login route, the session itself must be gone.
        assertFalse(AuthManager.isAuthenticated())
    }

    @Test
    fun privacyPolicyShowsItsSections() {
        show("privacy_policy")
        waitFor("policySectionsHeading")
        compose.onNode(hasText("policySection1Title")).assertExists()
        // performScrollTo fails when the node is missing or cannot be scrolled to, so this line
        // also checks the last policy item exists.
        compose.onNode(hasText("policySection7Item8Value")).performScrollTo()
    }

    @Test
    fun supportInstitutionsListsEachInstitution() {
        show("support_institutions")
        waitFor("screenTitle")
        compose.onNode(hasText("中国菌物学会")).assertExists()
        // As in the policy test, scrolling to the last institution fails the test if that entry is
        // absent.
        compose.onNode(hasText("汕头大学")).performScrollTo()
    }
}
