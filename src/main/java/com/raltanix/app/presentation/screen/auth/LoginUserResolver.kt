/*
 * Chooses which user to keep after login, trying a freshly fetched user before the one from the
 * login response and returning whichever saveSession accepts.
 */
package com.raltanix.app.presentation.screen.auth

import logging.Logger
import app.model.User
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

object LoginUserResolver {
    suspend fun resolveUserAfterLogin(
        loginUser: User?,
        fetchCurrentUser: suspend () -> User?,
        saveSession: (User) -> Boolean,
    ): User? {
        // 优先使用重新拉取的当前用户，失败时回退到登录响应中的用户。
        val currentUser = try {
            fetchCurrentUser()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled login stops instead of falling back; other
            // exceptions are logged and count as no user.
            throw e
        } catch (e: Exception) {
            Logger.error(e, "getCurrentUser failed after login, falling back to login response user")
            null
        }

        // Checked before each save so a cancelled caller never persists a session.
        coroutineContext.ensureActive()
        if (currentUser != null && saveSession(currentUser)) {
            return currentUser
        }

        coroutineContext.ensureActive()
        if (loginUser != null && saveSession(loginUser)) {
            return loginUser
        }

        // Reached when neither user exists or both saves returned false.
        return null
    }
}
