package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

/** 新密码输入：直接更新并清空错误提示。 */
internal fun NewPasswordChangeHandler(
    newPassword: MutableState<String>,
    errorMsg: MutableState<String>,
): (String) -> Unit = {
    newPassword.value = it
    errorMsg.value = ""
}
