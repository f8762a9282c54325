/*
 * Requests a registration SMS code for the phone held in shared state and reports the outcome
 * through other shared states. Success sets the countdown, failure sets an error message, and
 * invoke clears the sending flag once sendCode has finished, whatever its outcome. The scope
 * argument is never read.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class SendSmsCodeCoroutine(
    private val phone: MutableState<String>,
    private val countDown: MutableIntState,
    private val errorMessage: MutableState<String?>,
    private val isSendingCode: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            sendCode()
        } finally {
            // In finally so the flag resets whether sendCode returns or throws.
            isSendingCode.value = false
        }
    }

    private suspend fun sendCode() {
        try {
            val response = ApiClient.apiService.sendSmsCode(
                mapOf(
                    "phone" to phone.value,
                    "purpose" to "register"
                )
            )
            if (response.isSuccessful && response.body()?.success == true) {
                // Sets the starting value only; nothing here counts it down.
                countDown.intValue = 60
            } else {
                // 成功响应取 body 中的 message，否则尝试解析错误体 JSON 的 message 字段
                val fallbackMessage = response.body()?.message
                    ?: response.errorBody()?.string()
                        ?.let { body ->
                            runCatching {
                                // Invalid JSON, a non-object body or a non-string message all
                                // become null through runCatching, so a malformed error body falls
                                // through to the default text.
                                JsonParser.parseString(body).asJsonObject.get("message")?.asString
                            }.getOrNull()
                        }
                // Example: no success body and an error body of {"message":"x"} shows x; an empty
                // or non-JSON body shows the default retry text.
                errorMessage.value = fallbackMessage ?: "发送验证码失败，请重试"
            }
        } catch (e: Exception) {
            Logger.error(e, "sendSmsCode(register) failed")
            // Any exception from the request is logged and turned into a user-facing message by
            // ApiErrors.
            errorMessage.value = ApiErrors.toUserMessage(e)
        }
    }
}
