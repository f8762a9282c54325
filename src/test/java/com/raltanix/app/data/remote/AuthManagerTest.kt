/*
 * Checks AuthManager against the stub server: each test starts signed out with a freshly
 * registered user, then exercises login, a failed login, token refresh and logout. setUp clears
 * the stored session before it registers, so no test inherits another's sign-in.
 */
package com.raltanix.app.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {
    /**
     * Kept so a test can change the token lifetime the server grants.
     */
    private val server = StubServer.forTests()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A random eight-digit tail gives each test instance its own phone, so registrations do not
     * clash.
     */
    private val phone = "139" + (10_000_000..99_999_999).random()

    @Before
    fun setUp() {
        AuthManager.init(context)
        AuthManager.clearAuth()
        val registered = runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone, null, null))
        }
        // Registration must succeed, or the tests below would fail for an unrelated reason.
        assertTrue(registered.body()!!.success)
    }

    @Test
    fun registeredUserLogsInAndReadsCurrentUser() = runBlocking {
        // Signs in by phone, while the failure test uses the user name.
        AuthManager.login(context, phone, "secret1")
        assertTrue(AuthManager.isAuthenticated())
        assertEquals("Ann", AuthManager.user!!.name)
        // refreshUser fetches the user again and returns the same phone.
        assertEquals(phone, AuthManager.refreshUser()!!.phone)
    }

    @Test
    fun wrongPasswordShowsServerMessage() = runBlocking {
        // runCatching turns the thrown error into a value, so its message can be compared with the
        // server's text.
        val error = runCatching { AuthManager.login(context, "u$phone", "wrong-pass") }.exceptionOrNull()
        assertEquals("用户名或密码错误", error!!.message)
        assertFalse(AuthManager.isAuthenticated())
    }

    @Test
    fun expiredTokenIsRefreshedAndCallRetried() = runBlocking {
        // Only this login gets a one-second token, and finally restores the normal lifetime even
        // if login throws.
        server.tokenTtlSeconds = 1
        try {
            AuthManager.login(context, phone, "secret1")
        } finally {
            server.tokenTtlSeconds = 7200
        }
        val expired = AuthManager.getToken()
        // Sleeping past the one-second lifetime leaves the stored token expired.
        Thread.sleep(1_100)
        val response = ApiClient.apiService.getCurrentUser()
        // The call still succeeds, so the client refreshed the token and retried the call.
        assertTrue(response.isSuccessful && response.body()!!.success)
        assertNotEquals(expired, AuthManager.getToken())
    }

    @Test
    fun logoutClearsSessionAndServerRefusesOldToken() = runBlocking {
        AuthManager.login(context, phone, "secret1")
        val token = AuthManager.getToken()!!
        AuthManager.logout()
        assertFalse(AuthManager.isAuthenticated())
        // The old token is refused with 401, so logout also ended the session on the server.
        assertEquals(401, ApiClient.auth.logout("Bearer $token").code())
    }
}
