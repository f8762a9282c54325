/*
 * Drives the login, register and forgot-password screens against the stub server inside a small
 * NavHost, and checks the password rule function directly. show puts the screen under test at the
 * start route and replaces every other listed route with a text naming it, so a finished flow is
 * detected by waiting for that text. Text fields are picked by position among nodes that accept
 * text input, and clicks scroll their target into view first. Each test starts signed out because
 * signedOut clears any stored session.
 */
package com.raltanix.app.presentation.screen.auth

import android.app.Application
import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /** Effects run on the main thread, as the app's composition runs them. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    /**
     * Kept to read the SMS codes the server issued.
     */
    private val server = StubServer.forTests()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A random tail keeps each test's phone unique.
     */
    private val phone = "136" + (10_000_000..99_999_999).random()
    private lateinit var nav: NavHostController

    @Before
    fun signedOut() {
        AuthManager.init(context)
        AuthManager.clearAuth()
    }

    /** The auth routes as the app's graph names them; every other route shows its own name. */
    private fun show(start: String, screen: @Composable (NavHostController) -> Unit) = compose.setContent {
        nav = rememberNavController()
        NavHost(nav, start) {
            // The screen gets the real NavHostController, so its navigate calls reach the text
            // routes.
            composable(start) { screen(nav) }
            (listOf("login", "home_tab", "gallery_tab", "add_tab", "trade_tab", "profile_tab") - start).forEach { route ->
                composable(route) { Text("at:$route") }
            }
        }
    }

    /**
     * The index follows the order of text fields in the semantics tree, which changes when a
     * screen swaps its fields.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Waits while the main looper's clock moves on, as a phone's would. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Scrolling first keeps buttons below the visible area clickable.
     */
    private fun click(label: String) = compose.onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()

    private fun registered() = runBlocking {
        // Registers with the phone and password that the login tests use.
        assertTrue(ApiClient.apiService.register(RegisterRequest("u$phone", "Secret1!", "Ann", phone)).body()!!.success)
    }

    @Test
    fun loginScreenSignsInAndOpensHome() {
        registered()
        show("login") { LoginScreen(it) }
        click("loginButton")
        // Clicking with both fields empty shows the prompt to enter phone and password.
        compose.onNodeWithText("请输入手机号和密码").assertExists()

        field(0).performTextInput(phone)
        field(1).performTextInput("Secret1!")
        click("loginButton")
        // Reaching home_tab's text shows that the screen navigated after signing in.
        waitFor("at:home_tab")
        assertEquals(phone, AuthManager.user!!.phone)
    }

    @Test
    fun registerWithSmsCodeSignsInAndOpensHome() {
        show("register") { RegisterScreen(it) }
        field(0).performTextInput(phone)
        click("sendCode")
        // Polls the server until it holds a register code for this phone.
        until { server.smsCode(phone, "register") != null }
        // field(1) is the code field and field(2) the password field.
        field(1).performTextInput(server.smsCode(phone, "register")!!)
        field(2).performTextInput("Secret1!")
        click("submit")
        waitFor("at:home_tab")
        assertTrue(AuthManager.isAuthenticated())
        assertEquals(phone, AuthManager.user!!.phone)
    }

    @Test
    fun forgotPasswordResetsWithTheIssuedCode() {
        registered()
        show("forgot_password") { ForgotPasswordScreen(it) }
        field(0).performTextInput(phone)
        click("获取验证码")
        // This link appears once the code has been sent.
        waitFor("← 重新输入手机号")

        // With the phone step done, the first text field takes the code.
        field(0).performTextInput(server.smsCode(phone, "reset_password")!!)
        field(1).performTextInput("Newpass1!")
        click("重置密码")
        // A successful reset returns to the login route.
        waitFor("at:login")
        // Logging in with the new password shows that the reset reached the server.
        runBlocking { AuthManager.login(context, phone, "Newpass1!") }
        assertTrue(AuthManager.isAuthenticated())
    }

    @Test
    fun passwordRulesReportTheFirstUnmetRule() {
        // Checks run in order and the first failure is returned, so blank input fails the empty
        // rule before the space rule.
        assertEquals("请设置密码", validatePassword("   "))
        assertEquals("密码不能包含空格", validatePassword("Abc def1!"))
        // "Ab1!" has 4 characters, under the minimum of 8.
        assertEquals("密码长度不能少于8位", validatePassword("Ab1!"))
        // 10 + 11 = 21 characters, one over the limit.
        assertEquals("密码长度不能超过20位", validatePassword("Abcdefgh1!" + "x".repeat(11)))
        // No uppercase letter, though length, digit and "!" pass.
        assertEquals("密码需包含大写字母", validatePassword("abcdefg1!"))
        // A hyphen does not count as a special character here.
        assertEquals("密码需包含特殊字符（如 !@#）", validatePassword("Abcdefg1-"))
        // 9 characters with uppercase, lowercase, a digit and "!" pass, giving null.
        assertNull(validatePassword("Abcdefg1!"))
    }
}
