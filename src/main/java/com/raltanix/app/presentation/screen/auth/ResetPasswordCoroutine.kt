/*
 * Sends the phone, SMS code and new password to the reset endpoint and turns the outcome into the
 * screen's shared state: a success message followed by navigation to login, or an error message.
 * Unknown-host failures get their own message. Other exceptions are logged and mapped through
 * ApiErrors.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import kotlinx.coroutines.delay
import logging.Logger
import java.net.UnknownHostException

@Suppress("LongParameterList")
suspend fun resetPasswordCoroutine(
    navController: NavController,
    phone: androidx.compose.runtime.MutableState<String>,
    smsCode: androidx.compose.runtime.MutableState<String>,
    newPassword: androidx.compose.runtime.MutableState<String>,
    successMsg: androidx.compose.runtime.MutableState<String>,
    errorMsg: androidx.compose.runtime.MutableState<String>,
    isSubmitting: androidx.compose.runtime.MutableState<Boolean>
) {
    try {
        val response = ApiClient.apiService.resetPassword(
            mapOf(
                "phone" to phone.value,
                "sms_code" to smsCode.value,
                "new_password" to newPassword.value
            )
        )

        // Success needs both a 2xx status and the body's isSuccess() to be true. A null body or a
        // false flag falls through to the else branch.
        if (response.isSuccessful && response.body()?.isSuccess() == true) {
            successMsg.value = "\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\uff01\u6b63\u5728\u8df3\u8f6c\u5230\u767b\u5f55\u9875..."
            // The message stays visible for 1500 ms before the screen changes.
            delay(1500)
            navController.navigate("login") {
                // Removes forgot_password and every entry above it, so Back from login cannot
                // return to the reset flow.
                popUpTo("forgot_password") { inclusive = true }
            }
        } else {
            // A 2xx response uses the server message, or a fixed fallback if there is none. Other
            // status codes are resolved from the code and the raw error body.
            errorMsg.value = if (response.isSuccessful) {
                response.body()?.message ?: "\u91cd\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
            } else {
                ApiErrors.resolveErrorMessage(
                    response.code(),
                    response.errorBody()?.string()
                )
            }
        }
    } catch (_: UnknownHostException) {
        // This catch sits before the general Exception catch, so unknown-host failures get this
        // dedicated message.
        errorMsg.value = "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc"
    } catch (e: Exception) {
        Logger.instance.error(e, "resetPassword request failed")
        errorMsg.value = ApiErrors.toUserMessage(e)
    } finally {
        // The flag is reset on every path, so the button can be used again.
        isSubmitting.value = false
    }
}
