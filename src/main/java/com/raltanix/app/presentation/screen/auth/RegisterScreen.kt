/*
 * Keeps the registration form's state in remembered holders that the field handlers, the code
 * button, the submit button and the agreement dialog all read and write. The code button checks
 * the phone before doing anything else. It then marks a send as running and passes the phone,
 * countdown, send-error and sending holders to SendSmsCodeCoroutine in the screen's scope. A
 * nonzero countdown keeps that button disabled while a LaunchedEffect counts it down. Submit
 * checks the phone, the code and the password in that order and shows the first failure. Only when
 * nothing fails and no request is running does it build a RegisterRequest and hand it to
 * registerCoroutine.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.model.RegisterRequest
import app.text.LocalStrings
import com.raltanix.app.presentation.legal.LegalDocuments
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Keeps the digits of a typed SMS code, at most the six that a code has. */
internal fun normalizeSmsCode(input: String): String = filterDigits(input).take(6)

/** Colour of the register screen's button labels. */
internal val buttonColor = ThemeColors.buttonColor

/**
 * Register with an SMS code: the phone gets a code (SendSmsCodeCoroutine), then the account is
 * created and signed in (registerCoroutine). The phone is also the user name and the display name.
 */
@Composable
fun RegisterScreen(navController: NavController) {
    // Captured during composition because registerCoroutine runs later inside a coroutine, where a
    // CompositionLocal such as LocalContext cannot be read.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val smsCode = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    // The form's single inline message; an empty string means there is no error, and the password
    // field clears it on every edit.
    val errorMessage = remember { mutableStateOf("") }
    // Kept apart from errorMessage so a code-send failure has its own line; null means none, and
    // it is reset to null before each send.
    val sendError = remember { mutableStateOf<String?>(null) }
    // Seconds left before the code button works again; 0 means idle.
    val countDown = remember { mutableIntStateOf(0) }
    val isSendingCode = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val showAgreementDialog = remember { mutableStateOf(false) }
    // True shows the user agreement and false the privacy policy; it is not reset when the dialog
    // closes, so the dialog reopens on the last document viewed.
    val isShowingUserAgreement = remember { mutableStateOf(true) }

    // One tick a second while the resend countdown runs.
    LaunchedEffect(countDown.intValue) {
        // The effect is keyed on the count, so each decrement restarts it and schedules the next
        // tick. For example, from 3 it runs three one-second ticks down to 0, then restarts once
        // more and does nothing because this guard fails.
        if (countDown.intValue > 0) {
            delay(1000)
            countDown.intValue -= 1
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.PageBackground)
            .verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(LocalStrings.current.register, color = ThemeColors.TitleTextColor, fontSize = 19.sp)
        // Drawn only while non-empty, so clearing errorMessage removes the line.
        if (errorMessage.value.isNotEmpty()) Text(errorMessage.value, color = ThemeColors.ErrorTextColor)
        sendError.value?.let { Text(it, color = ThemeColors.ErrorTextColor) }

        // The remembered handler holds the state objects rather than their values, so one instance
        // stays correct across recompositions.
        AuthTextField(
            value = phone.value,
            onValueChange = remember { PhoneInputChangeHandler(phone, errorMessage) },
            placeholder = LocalStrings.current.phonePlaceholder,
            keyboardType = KeyboardType.Phone,
            fieldBg = InputTextColor,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                AuthTextField(
                    value = smsCode.value,
                    onValueChange = remember { SmsCodeChangeHandler(smsCode, errorMessage) },
                    placeholder = "请输入验证码",
                    keyboardType = KeyboardType.Number,
                    fieldBg = InputTextColor,
                )
            }
            // Enabled only when no countdown is running and no send is in flight.
            TextButton(
                onClick = {
                    if (!PhonePattern.matches(phone.value)) {
                        // An invalid phone is refused before any send is started, and its message
                        // goes to errorMessage, not to sendError.
                        errorMessage.value = "请输入正确的手机号"
                    } else {
                        sendError.value = null
                        // Set before launching so the button is disabled at once and a second tap
                        // cannot start another send.
                        isSendingCode.value = true
                        // The coroutine gets the holders themselves, so whatever it writes to the
                        // countdown, the error or the sending flag shows on this screen.
                        scope.launch { SendSmsCodeCoroutine(phone, countDown, sendError, isSendingCode)(this) }
                    }
                },
                enabled = countDown.intValue == 0 && !isSendingCode.value,
            ) { ResendCountdownLabel(countDown) }
        }

        AuthFormComposables.setPasswordTitleLambda(currentComposer, 0)
        TextField(
            value = password.value,
            onValueChange = { password.value = it; errorMessage.value = "" },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("请输入密码", color = ThemeColors.HintTextColor) },
            trailingIcon = {
                TextButton(
                    onClick = remember { RegisterPasswordVisibilityToggle(passwordVisible) },
                    content = passwordToggleLabel(passwordVisible),
                )
            },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        AuthFormComposables.passwordRulesLambda(currentComposer, 0)

        // The checks run in order and only the first failure is shown. With a valid phone, a blank
        // code and a bad password, only the code message appears. validatePassword gives null when
        // the password passes and its message otherwise.
        Button(
            onClick = {
                val rule = validatePassword(password.value)
                errorMessage.value = when {
                    !PhonePattern.matches(phone.value) -> "请输入正确的手机号"
                    smsCode.value.isBlank() -> "请输入验证码"
                    rule != null -> rule
                    else -> ""
                }
                if (errorMessage.value.isEmpty() && !isLoading.value) {
                    isLoading.value = true
                    val request = RegisterRequest(phone.value, password.value, phone.value, phone.value, smsCode.value)
                    scope.launch {
                        // registerCoroutine is given errorMessage and isLoading so it can report a
                        // failure and end the loading state on this screen.
                        registerCoroutine(request, context, navController as NavHostController, errorMessage, isLoading)
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = !isLoading.value,
        ) { Text(LocalStrings.current.submit(), color = ButtonColor) }
        // Back to sign-in (login opens when there is no earlier page).
        TextButton(onClick = NavigateBackOrLogin(navController)) { AuthButtonComposables.loginButtonLambda(currentComposer, 0) }

        // The dialog opens on whichever document isShowingUserAgreement last selected.
        TextButton(onClick = { showAgreementDialog.value = true }) { Text("《用户协议》") }
    }

    // Drawn outside the scrolling Column. Tapping outside the dialog and tapping the confirm
    // button both close it through RegisterAgreementDismiss, while the other button switches
    // between the two documents.
    if (showAgreementDialog.value) {
        AlertDialog(
            onDismissRequest = RegisterAgreementDismiss(showAgreementDialog),
            confirmButton = { TextButton(onClick = RegisterAgreementDismiss(showAgreementDialog)) { Text("确定") } },
            dismissButton = {
                TextButton(
                    onClick = RegisterAgreementToggle(isShowingUserAgreement),
                    content = { RegisterAgreementTextButton(isShowingUserAgreement)(this) },
                )
            },
            title = { Text(if (isShowingUserAgreement.value) "用户协议" else "隐私政策") },
            text = {
                Column(Modifier.height(300.dp).verticalScroll(rememberScrollState())) {
                    // The body shows the LegalDocuments text that matches the current title and
                    // scrolls within a fixed 300dp height.
                    Text(
                        if (isShowingUserAgreement.value) LegalDocuments.userAgreement else LegalDocuments.privacyPolicy,
                        fontSize = 12.sp,
                    )
                }
            },
        )
    }
}
