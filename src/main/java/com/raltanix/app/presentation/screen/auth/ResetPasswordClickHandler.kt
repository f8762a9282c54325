/*
 * Validates the reset form on click and, if it passes, launches resetPasswordCoroutine in the
 * given scope. The class implements () -> Unit, so an instance can be passed straight to an
 * onClick. Every form field is a shared MutableState, so the coroutine writes its results into the
 * same state that the screen reads.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class resetPassword(
    private val scope: CoroutineScope,
    private val isSubmitting: androidx.compose.runtime.MutableState<Boolean>,
    private val newPassword: androidx.compose.runtime.MutableState<String>,
    private val smsCode: androidx.compose.runtime.MutableState<String>,
    private val errorMsg: androidx.compose.runtime.MutableState<String>,
    private val successMsg: androidx.compose.runtime.MutableState<String>,
    private val navController: NavController,
    private val phone: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Ignores repeat taps while a request is in flight; resetPasswordCoroutine clears the flag
        // in its finally block.
        if (isSubmitting.value) return
        val pwdError = validatePassword(newPassword.value)
        // Only the first failing check sets errorMsg. For example, a blank code together with a
        // bad password reports only the code error. validatePassword returns null for an
        // acceptable password.
        when {
            // isBlank also treats a whitespace-only code such as "  " as missing.
            smsCode.value.isBlank() -> errorMsg.value = "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801"
            pwdError != null -> errorMsg.value = pwdError
            else -> {
                // The flag is set before launch, so a second click that comes before the coroutine
                // runs still stops at the guard.
                isSubmitting.value = true
                // This clears any message left from an earlier attempt.
                errorMsg.value = ""
                successMsg.value = ""
                scope.launch {
                    resetPasswordCoroutine(
                        navController = navController,
                        phone = phone,
                        smsCode = smsCode,
                        newPassword = newPassword,
                        successMsg = successMsg,
                        errorMsg = errorMsg,
                        isSubmitting = isSubmitting
                    )
                }
            }
        }
    }
}
