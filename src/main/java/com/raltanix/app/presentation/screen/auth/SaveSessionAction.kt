/*
 * Binds a token so session saving fits the (User) -> Boolean shape of LoginUserResolver's
 * saveSession, returning AuthManager's result.
 */
package com.raltanix.app.presentation.screen.auth

import app.model.User
import com.raltanix.app.data.remote.AuthManager

class SaveSessionAction(
    private val token: String,
) : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        return AuthManager.saveAuthenticatedSession(token, user)
    }
}
