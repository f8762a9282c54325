/*
 * Draws a two-step password-reset screen in Compose. Step 1 takes a phone number and asks a
 * handler to send a code; step 2 shows that number and takes the code and a new password, with a
 * timed resend and a submit action. All input and progress live in MutableState holders created at
 * the top of ForgotPasswordScreen. The holders themselves, not their values, are handed to the
 * click handlers, so those handlers share the same state the UI reads. A keyed LaunchedEffect
 * drives the resend countdown one second at a time, and a footer and a step badge composable
 * complete the layout.
 */
package com.raltanix.app.presentation.screen.auth

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.raltanix.app.presentation.component.IcpLinkButton
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings
import kotlinx.coroutines.launch

private val BackgroundColor = ThemeColors.Primary
private val NavBarColor = ThemeColors.NavigationBar
private val CardColor = ThemeColors.Card
private val FieldColor = ThemeColors.Field
/**
 * Same color as the page background, so accent buttons and text stand out only against the card
 * color they sit on.
 */
internal val AccentColor = BackgroundColor
/**
 * Legal footer placed below the reset card inside the scrolling column, so it scrolls with the
 * form.
 */
@Composable
private fun AgreementFooter() {
    val uriHandler = LocalUriHandler.current
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The whole two-line text is one click target, so tapping either bracketed title opens the
        // same single URI through the platform URI handler.
        Text(
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable { uriHandler.openUri("https://app.example/privacy") }.padding(horizontal = 12.dp, vertical = 8.dp),
            text = buildAnnotatedString { append("找回密码即表示您已阅读并同意"); append("\n"); withStyle(SpanStyle(color = ThemeColors.OnPrimary, textDecoration = TextDecoration.Underline)) { append("《用户协议》") }; append(" 与 "); withStyle(SpanStyle(color = ThemeColors.OnPrimary, textDecoration = TextDecoration.Underline)) { append("《隐私政策》") } },
            style = TextStyle(color = ThemeColors.FooterText, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 18.sp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text("© 2026 示例工作室. 版权所有", style = TextStyle(color = ThemeColors.FooterSubtle, fontSize = 11.sp, textAlign = TextAlign.Center))
        IcpLinkButton(color = ThemeColors.FooterSubtle)
    }
}
/**
 * Every piece of screen state is owned here. navController is used directly only to pop the back
 * stack, and it is also passed on to the reset handler.
 */
@Composable
fun ForgotPasswordScreen(navController: NavController) {
    // --- State ---
    val phoneState = rememberSaveable { mutableStateOf("") }
    // Saveable, so the typed number survives configuration changes, as do the code, step,
    // countdown and both messages.
    var phone by phoneState
    val smsCodeState = rememberSaveable { mutableStateOf("") }
    var smsCode by smsCodeState
    // Held with plain remember, unlike the saveable fields, so the new password is lost when the
    // activity is recreated.
    val newPasswordState = remember { mutableStateOf("") }
    var newPassword by newPasswordState
    // Read-only here; it can change only through the holder given to
    // PasswordVisibilityToggleButton.
    val pwdVisibleState = remember { mutableStateOf(false) }
    val pwdVisible by pwdVisibleState
    // Only 1 shows the phone form; any other value falls into the step-2 branch below.
    val stepState = rememberSaveable { mutableIntStateOf(1) }
    var step by stepState
    // Seconds left before resend is allowed; 0 means the resend button can be enabled.
    val countDownState = rememberSaveable { mutableIntStateOf(0) }
    var countDown by countDownState
    // Not saveable, so a recreation while a request is in flight resets this flag to false.
    val isSendingState = remember { mutableStateOf(false) }
    var isSending by isSendingState
    val isSubmittingState = remember { mutableStateOf(false) }
    var isSubmitting by isSubmittingState
    // An empty string hides the message; any non-empty text is shown above the inputs.
    val errorMsgState = rememberSaveable { mutableStateOf("") }
    var errorMsg by errorMsgState
    val successMsgState = rememberSaveable { mutableStateOf("") }
    var successMsg by successMsgState
    val context = LocalContext.current
    // Tied to this composition, so any coroutine a handler launches in it is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // --- System bars ---
    DisposableEffect(Unit) {
        // A context that is not an Activity leaves the system bars untouched.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = BackgroundColor.toArgb()
            activity.window.navigationBarColor = NavBarColor.toArgb()
            // False asks for light status-bar icons, which suit the colored background set just
            // above.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
        }
        // Nothing is restored here, so the bar colors set above remain after the screen is left.
        onDispose { }
    }
    // --- Countdown ---
    LaunchedEffect(countDown) {
        // Keyed on countDown, so each decrement restarts the effect: 60 becomes 59 after one
        // second, which relaunches it, and so on until 0, where it stops. The effect sits outside
        // the step branches, so the timer keeps running even after going back to step 1.
        if (countDown > 0) {
            kotlinx.coroutines.delay(1000)
            countDown--
        }
    }
    // The Scaffold container is transparent, so the primary color painted on the Box below fills
    // the whole area.
    Scaffold(modifier = Modifier.background(ThemeColors.Primary), containerColor = ThemeColors.Transparent) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding).background(ThemeColors.Primary)) {
            // Scrolling lets the card and footer stay reachable when the keyboard or a small
            // screen cuts the height.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Status bar height plus a fixed gap
                Spacer(modifier = Modifier.height(with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() } + 20.dp))
                // App logo drawable
                Image(painter = painterResource(id = 2131165336), contentDescription = "应用Logo", modifier = Modifier.size(112.dp))
                Spacer(modifier = Modifier.height(10.dp))
                // The app name comes from LocalStrings; the subtitle below is a fixed string.
                Text(LocalStrings.current.appName, color = ThemeColors.OnPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text("探索自然 · 记录万物", color = ThemeColors.Subtitle, fontSize = 12.sp, letterSpacing = 1.sp)
                Spacer(modifier = Modifier.height(16.dp))
                // --- Reset Card ---
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .shadow(16.dp, RoundedCornerShape(28.dp), ambientColor = ThemeColors.ShadowAmbient, spotColor = ThemeColors.ShadowSpot)
                        .clip(RoundedCornerShape(28.dp))
                        .background(CardColor)
                        .padding(horizontal = 28.dp, vertical = 32.dp)
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Step indicator
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            // The first label is active whenever step is 1 or 2. The connector and
                            // second label light up only once step reaches 2.
                            toggleLabelContent("验证手机", step >= 1)
                            Box(modifier = Modifier.width(40.dp).height(2.dp).background(if (step >= 2) AccentColor else ThemeColors.Inactive))
                            toggleLabelContent("重置密码", step >= 2)
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        // Error
                        if (errorMsg.length > 0) Text(errorMsg, modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), color = ThemeColors.Error, style = MaterialTheme.typography.bodySmall)
                        // Both messages are cleared at the start of each button click, so a new
                        // attempt never shows a stale result.
                        if (successMsg.length > 0) Text(successMsg, modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), color = AccentColor, style = MaterialTheme.typography.bodySmall)
                        if (step == 1) {
                            // Phone input
                            TextField(
                                value = phone,
                                onValueChange = { phone = it; errorMsg = "" },
                                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)),
                                enabled = !isSending && !isSubmitting,
                                placeholder = { Text("请输入手机号") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                singleLine = true,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = FieldColor,
                                    unfocusedContainerColor = FieldColor,
                                    focusedIndicatorColor = ThemeColors.Transparent,
                                    unfocusedIndicatorColor = ThemeColors.Transparent,
                                    disabledIndicatorColor = ThemeColors.Transparent
                                )
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                            // The phone field is disabled while either request runs, but this
                            // button only while sending. isBlank rejects whitespace, so "   " sets
                            // the error and never calls the handler.
                            Button(
                                onClick = {
                                    errorMsg = ""
                                    successMsg = ""
                                    if (phone.isBlank()) {
                                        // The handler is built and then called right away with (),
                                        // once per click. It gets the step and countdown holders
                                        // as well as the inputs.
                                        errorMsg = "请输入手机号"
                                    } else {
                                        // A sent code starts the timer at 60 and moves to step 2,
                                        // so the resend button stays disabled until it reaches 0.
                                        ForgotPasswordSendCodeClick(scope, isSendingState, phoneState, errorMsgState, successMsgState, countDownState, stepState)()
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().height(52.dp),
                                enabled = !isSending,
                                shape = RoundedCornerShape(14.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
                            ) {
                                // The label switches while isSending is true, which also disables
                                // the button.
                                Text(if (isSending) "发送中..." else "获取验证码")
                            }
                        } else {
                            // The number is shown read-only in step 2; it can be edited only by
                            // going back to step 1.
                            Text(
                                "${LocalStrings.current.phoneLabel}: $phone",
                                modifier = Modifier.align(Alignment.Start),
                                color = ThemeColors.Hint,
                                fontSize = 13.sp
                            )
                            Spacer(modifier = Modifier.height(14.dp))
                            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                // No enabled flag is set, so the code field stays editable even
                                // while a submit is running.
                                TextField(
                                    value = smsCode,
                                    onValueChange = { smsCode = it; errorMsg = "" },
                                    modifier = Modifier.weight(1f).clip(RoundedCornerShape(14.dp)),
                                    placeholder = { Text("验证码") },
                                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                    singleLine = true,
                                    colors = TextFieldDefaults.colors(
                                        focusedContainerColor = FieldColor,
                                        unfocusedContainerColor = FieldColor,
                                        focusedIndicatorColor = ThemeColors.Transparent,
                                        unfocusedIndicatorColor = ThemeColors.Transparent,
                                        disabledIndicatorColor = ThemeColors.Transparent
                                    )
                                )
                                Spacer(modifier = Modifier.width(10.dp))
                                // Unlike the send button, this handler is built during composition
                                // and passed as onClick, so it runs only when tapped. It is
                                // enabled only when not sending and countDown is 0.
                                Button(
                                    onClick = ResendSmsCodeClick(scope, isSendingState, countDownState, phoneState, errorMsgState, successMsgState),
                                    enabled = !isSending && countDown == 0,
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = AccentColor, disabledContainerColor = ThemeColors.Disabled),
                                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 14.dp)
                                ) {
                                    // Shows the remaining seconds while counting, for example 45
                                    // gives "45s" on a disabled button; at 0 it shows the resend
                                    // text.
                                    Text(if (countDown > 0) "${countDown}s" else "重新发送")
                                }
                            }
                            Spacer(modifier = Modifier.height(14.dp))
                            // Password input
                            TextField(
                                value = newPassword,
                                onValueChange = { newPassword = it; errorMsg = "" },
                                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)),
                                placeholder = { Text("请输入新密码") },
                                trailingIcon = { PasswordVisibilityToggleButton(pwdVisibleState) },
                                supportingText = { Text("请设置新的登录密码") },
                                visualTransformation = if (pwdVisible) VisualTransformation.None else PasswordVisualTransformation(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                                singleLine = true,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = FieldColor,
                                    unfocusedContainerColor = FieldColor,
                                    focusedIndicatorColor = ThemeColors.Transparent,
                                    unfocusedIndicatorColor = ThemeColors.Transparent,
                                    disabledIndicatorColor = ThemeColors.Transparent
                                )
                            )
                            Spacer(modifier = Modifier.height(28.dp))
                            // Both the code and the new password must be non-blank; if either is
                            // blank, only the error is set and the handler is never called.
                            Button(
                                onClick = {
                                    errorMsg = ""
                                    successMsg = ""
                                    if (smsCode.isBlank() || newPassword.isBlank()) {
                                        errorMsg = "请填写验证码和新密码"
                                    } else {
                                        // Built and invoked immediately on each click, with the
                                        // navController and all holders it may need.
                                        resetPassword(scope, isSubmittingState, newPasswordState, smsCodeState, errorMsgState, successMsgState, navController, phoneState)()
                                    }
                                },
                                modifier = Modifier.fillMaxWidth().height(52.dp),
                                enabled = !isSubmitting,
                                shape = RoundedCornerShape(14.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
                            ) {
                                // While isSubmitting is true, the label changes and the button is
                                // disabled.
                                Text(if (isSubmitting) "提交中..." else "重置密码")
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            // Going back keeps the phone, code, password and running countdown,
                            // and clears only the two messages.
                            TextButton(onClick = { step = 1; errorMsg = ""; successMsg = "" }) {
                                AuthScreenComposables.resendButtonLambda(currentComposer, 0)
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Placed last inside the scrolling column, below the card.
                AgreementFooter()
            }
            // Drawn after the Column in the same Box, so it floats above the scrolling content at
            // the top-left. The inset padding keeps it below the status bar.
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier.align(Alignment.TopStart).windowInsetsPadding(WindowInsets.statusBars).padding(start = 4.dp)
            ) {
                AuthScreenComposables.backButtonLambda(currentComposer, 0)
            }
        }
    }
}
/**
 * Draws a numbered circle above a label, colored by whether that step is active.
 */
@Composable
internal fun StepIndicator(active: Boolean, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(if (active) AccentColor else ThemeColors.Inactive), contentAlignment = Alignment.Center) {
            // The number comes from the label text: "验证手机" shows "1" and any other label shows
            // "2", so the label must match this exact string.
            Text(if (label == "验证手机") "1" else "2", color = ThemeColors.OnPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(4.dp))
        // An inactive label uses the hint color, and an active one uses the accent color, matching
        // the circle above.
        Text(label, color = if (!active) ThemeColors.Hint else AccentColor, fontSize = 11.sp)
    }
}
