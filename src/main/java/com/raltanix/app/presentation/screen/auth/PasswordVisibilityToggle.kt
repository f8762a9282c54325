package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

/** 密码显隐切换。 */
internal fun PasswordVisibilityToggle(pwdVisible: MutableState<Boolean>): () -> Unit = {
    pwdVisible.value = !pwdVisible.value
}
