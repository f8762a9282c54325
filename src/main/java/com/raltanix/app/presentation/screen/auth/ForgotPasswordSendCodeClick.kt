/*
 * Returns the click handler that validates the phone and then requests a reset_password SMS code
 * in a coroutine on the given scope. Every outcome is reported only through the passed Compose
 * states. On success it arms a 60-second countDown and moves step to 2.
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

internal fun ForgotPasswordSendCodeClick(
    scope: kotlinx.coroutines.CoroutineScope,
    isSending: MutableState<Boolean>,
    phone: MutableState<String>,
    errorMsg: MutableState<String>,
    successMsg: MutableState<String>,
    countDown: MutableIntState,
    step: MutableIntState,
): () -> Unit = {
    if (!isSending.value) {
        val p = phone.value
        // An invalid number only sets the error text, so no request starts and isSending stays
        // false.
        if (!PhonePattern.matches(p)) errorMsg.value = "请输入正确的手机号"
        else {
            // isSending is set before launching, so further taps do nothing until the finally
            // block clears it on any outcome.
            isSending.value = true
            errorMsg.value = ""
            successMsg.value = ""
            scope.launch {
                try {
                    val response = ApiClient.getApiService()
                        .sendSmsCode(mapOf("phone" to phone.value, "purpose" to "reset_password"))
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.isSuccess()) {
                        // 发送成功：开始 60 秒倒计时并进入下一步骤
                        countDown.intValue = 60
                        step.intValue = 2
                    } else {
                        // A 2xx reply with a failing body uses that body's message. An error reply
                        // is parsed as a JSON object for its message field, and runCatching turns
                        // unparsable text into null so the fallback text applies.
                        val msg = if (response.isSuccessful) body?.message
                        else response.errorBody()?.string()?.let { raw ->
                            runCatching {
                                val json = JsonParser.parseString(raw).asJsonObject
                                json.get("message")?.asString
                            }.getOrNull()
                        }
                        errorMsg.value = msg ?: "验证码发送失败，请重试"
                    }
                } catch (e: Exception) {
                    Logger.e(e, "sendSmsCode(reset_password) failed")
                    errorMsg.value = ApiErrors.toUserMessage(e)
                } finally {
                    isSending.value = false
                }
            }
        }
    }
}
