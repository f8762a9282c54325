/*
 * Loads the current user from the API as a suspend function, matching the fetchCurrentUser
 * parameter of LoginUserResolver.
 */
package com.raltanix.app.presentation.screen.auth

import app.model.User
import com.raltanix.app.data.remote.ApiClient

class FetchCurrentUser : suspend () -> User? {
    override suspend fun invoke(): User? {
        val response = ApiClient.apiService.getCurrentUser()
        // Only a successful HTTP status with success true in the body returns data; anything else
        // yields null, while exceptions propagate.
        return if (response.isSuccessful && response.body()?.success == true) {
            response.body()?.data
        } else {
            null
        }
    }
}
