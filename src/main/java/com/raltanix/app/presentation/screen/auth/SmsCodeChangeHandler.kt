package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

/** 验证码输入：规范化后写入，并清空错误提示。 */
internal fun SmsCodeChangeHandler(
    smsCode: MutableState<String>,
    errorMsg: MutableState<String>,
): (String) -> Unit = {
    smsCode.value = normalizeSmsCode(it)
    errorMsg.value = ""
}
