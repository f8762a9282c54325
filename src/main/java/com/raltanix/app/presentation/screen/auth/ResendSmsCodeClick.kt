/*
 * Returns the resend click handler, which repeats the reset_password SMS request. On success it
 * only restarts the 60-second countDown and leaves the step unchanged. Errors and the busy flag go
 * through the same passed states.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

internal fun ResendSmsCodeClick(
    scope: kotlinx.coroutines.CoroutineScope,
    isSending: MutableState<Boolean>,
    countDown: MutableIntState,
    phone: MutableState<String>,
    errorMsg: MutableState<String>,
    successMsg: MutableState<String>,
): () -> Unit = {
    if (!isSending.value && countDown.intValue <= 0) {
        // This runs only when no request is in flight and countDown is zero or below, so a tap
        // with 15 seconds left does nothing.
        val p = phone.value
        if (!PhonePattern.matches(p)) errorMsg.value = "请输入正确的手机号"
        else {
            // The busy flag blocks further taps until finally resets it after success, failure or
            // exception.
            isSending.value = true
            errorMsg.value = ""
            successMsg.value = ""
            scope.launch {
                try {
                    val response = ApiClient.getApiService()
                        .sendSmsCode(mapOf("phone" to phone.value, "purpose" to "reset_password"))
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.isSuccess()) {
                        // 重发成功：仅重新开始倒计时
                        countDown.intValue = 60
                    } else {
                        // The message lookup matches ForgotPasswordSendCodeClick, and only the
                        // fallback text differs.
                        val msg = if (response.isSuccessful) body?.message
                        else response.errorBody()?.string()?.let { raw ->
                            runCatching {
                                val json = JsonParser.parseString(raw).asJsonObject
                                json.get("message")?.asString
                            }.getOrNull()
                        }
                        errorMsg.value = msg ?: "验证码发送失败"
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and turned into user text by ApiErrors.toUserMessage.
                    Logger.e(e, "resend sms code failed")
                    errorMsg.value = ApiErrors.toUserMessage(e)
                } finally {
                    isSending.value = false
                }
            }
        }
    }
}
