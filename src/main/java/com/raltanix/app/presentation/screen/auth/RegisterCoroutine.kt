/*
 * Runs sign-up: it calls register, and on success logs in with the same username and password,
 * saves the session and opens the home tab. Any failure after registration succeeds sends the user
 * to login with register popped off the back stack, while a failed registration writes a message
 * into errorMessage instead. isLoading is cleared on every exit path.
 */
package com.raltanix.app.presentation.screen.auth

import timber.log.Timber
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.model.LoginRequest
import app.model.RegisterRequest
import com.raltanix.app.data.local.NetworkMonitor
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.TabNavigation
import java.net.UnknownHostException

internal suspend fun registerCoroutine(
    request: RegisterRequest,
    context: Context,
    navController: NavHostController,
    errorMessage: MutableState<String>,
    isLoading: MutableState<Boolean>
) {
    try {
        // Step 1: Register
        val registerResponse = ApiClient.apiService.register(request)
        val regResponse = registerResponse.raw()
        // The body is read only on a 2xx status; otherwise result stays null and the error body is
        // parsed below.
        val result = if (regResponse.isSuccessful) registerResponse.body() else null

        if (regResponse.isSuccessful && result?.success == true) {
            // Step 2: log in with the credentials just registered
            val loginResponse = ApiClient.apiService.login(
                LoginRequest(request.username, request.password)
            )
            val loginRaw = loginResponse.raw()
            // The account already exists here, so an auto-login error is not shown and the user
            // logs in manually.
            if (!loginRaw.isSuccessful) {
                Timber.w("Auto-login after register failed: code=%d", loginRaw.code)
                navController.navigate("login") { popUpTo("register") { inclusive = true } }
                return
            }
            val loginResult = loginResponse.body()
            val loginToken = loginResult?.data?.token
            val loginUser = loginResult?.data?.user

            // A 2xx login still fails unless success is true, the token is non-blank and a user is
            // present.
            if (loginResult?.success != true || loginToken.isNullOrBlank() || loginUser == null) {
                Timber.w("Auto-login after register failed: %s", loginResult?.message ?: "no token/user")
                navController.navigate("login") {
                    popUpTo("register") { inclusive = true }
                }
                return
            }

            // Saving counts only if the save call and a follow-up isAuthenticated check both
            // return true; an exception counts as false.
            val sessionSaved = try {
                AuthManager.saveAuthenticatedSession(loginToken, loginUser) && AuthManager.isAuthenticated()
            } catch (e: Exception) {
                Timber.e(e, "Failed to save auth credentials after register")
                false
            }
            if (sessionSaved) {
                // Reset the last sync time, then start a sync as on a new connection.
                NetworkMonitor.lastSyncTime = -30_000L
                NetworkMonitor.onNetworkConnected(context.applicationContext, forceSync = false)
                TabNavigation.restoreTabState(navController, "home_tab")
            } else {
                AuthManager.discardIncompleteSession()
                navController.navigate("login") { popUpTo("register") { inclusive = true } }
            }
        } else {
            // On a 2xx without success the server's message is used; on an error status ApiErrors
            // builds it from the code and raw error body.
            val message = if (regResponse.isSuccessful) result?.message
            else ApiErrors.resolveErrorMessage(regResponse.code, registerResponse.errorBody()?.string())
            // Checks run in order, so a message matching the first substring wins over one also
            // containing exist; a null or blank message gives the generic text.
            errorMessage.value = when {
                message.isNullOrBlank() -> "注册失败，请稍后重试"
                message.contains("验证码") -> "验证码错误或已过期"
                message.contains("exist", ignoreCase = true) || message.contains("已存在") -> "该手机号已被注册"
                else -> message
            }
            Timber.w("Register failed: code=%d", regResponse.code)
        }
    } catch (_: UnknownHostException) {
        errorMessage.value = "无法连接服务器，请检查网络"
    } catch (e: Exception) {
        Timber.e(e, "Register request failed")
        errorMessage.value = ApiErrors.toUserMessage(e)
    } finally {
        // Also runs after the early returns, so the loading flag is always reset.
        isLoading.value = false
    }
}
