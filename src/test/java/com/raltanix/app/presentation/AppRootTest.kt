/*
 * Runs the app root with a signed-in user through the consent screen and then the bottom
 * navigation. waitFor and click find nodes by their text. On each poll waitFor moves the main
 * looper clock on by 50 ms, so timed work gets to run.
 */
package com.raltanix.app.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The app's root as MainActivity sets it, behind the start-up integrity gate. */
@RunWith(RobolectricTestRunner::class)
class AppRootTest {
    /**
     * Compose effects run on the main dispatcher.
     */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    /**
     * Created with each test instance, so the registration and login below reach the stub server.
     */
    private val server = StubServer.forTests()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A random tail keeps each run's phone unique.
     */
    private val phone = "137" + (10_000_000..99_999_999).random()

    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    @Test
    fun consentComesFirstThenASignedInUserMovesBetweenTheTabs() {
        // Signing in before setContent means the root starts with a stored session.
        runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "Secret1!", "Ann", phone))
            AuthManager.login(context, phone, "Secret1!")
        }
        compose.setContent(ContentLambdas.content)

        // The accept button stays disabled until the agreement box is ticked.
        compose.onNode(hasText("同意并继续") and hasClickAction()).assertIsNotEnabled()
        // Opens the policy and comes back before agreeing.
        click("隐私政策")
        click("返回阅读与选择")
        click("我已阅读并同意以上条款")
        click("同意并继续")
        // Accepting is stored under agreed in the legal_consent preferences.
        assertTrue(context.getSharedPreferences("legal_consent", Context.MODE_PRIVATE).getBoolean("agreed", false))

        // The graph starts at login, which skips ahead to the home tab for a signed-in user.
        waitFor("navProfile")
        click("navProfile")
        waitFor("forumTitle")
        click("navHome")
        // This wait does not move the looper clock, and it passes once the profile screen's title
        // is gone.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("forumTitle")).fetchSemanticsNodes().isEmpty() }
    }
}
