/*
 * Renders the phone-and-password sign-in screen, passes the entered credentials to
 * AuthManager.login and navigates to the home tab on success. LoginScreen owns the form state. It
 * styles the status bar once and jumps to the home tab when a session already exists. It draws
 * decorative circles beneath a scrolling column that holds the form card and AgreementText.
 * AgreementText turns taps on annotated link spans into a dialog that switches between the two
 * legal documents. The shared colors, AuthTextField and the phone and password helpers are
 * declared at file level, and the login flow itself only checks that both fields are non-blank.
 */
package com.raltanix.app.presentation.screen.auth

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.IcpLinkButton
import com.raltanix.app.presentation.component.TabNavigation
import com.raltanix.app.presentation.legal.LegalDocuments
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch
import app.text.LocalStrings
import logging.Logger

/**
 * Login entry screen. Submission is guarded by isLoading, so only one login coroutine runs at a
 * time, and any edit to either field clears the shown error.
 */
@Composable
fun LoginScreen(navController: NavController) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed phone across configuration changes such as rotation, while
    // the password below uses plain remember and is cleared when the activity is recreated.
    var username by rememberSaveable { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // The MutableState object itself is kept so the visibility toggle and the icon content can
    // share and flip the same value; passwordVisible is only a delegated read of it.
    val passwordVisibleState = remember { mutableStateOf(false) }
    val passwordVisible by passwordVisibleState
    // Plain remember, so a recreated screen starts not loading even if a request was in flight; a
    // coroutine from the old scope is cancelled with it.
    var isLoading by remember { mutableStateOf(false) }
    // An empty string means no error: the error Text is only emitted when this is non-empty.
    var errorMessage by rememberSaveable { mutableStateOf("") }

    // Keyed on Unit, so this runs once when the screen enters composition. Dispose is a no-op, so
    // the status bar color and icon appearance stay changed after leaving this screen.
    DisposableEffect(Unit) {
        // The window is reachable only when the context is an Activity; otherwise the status bar
        // is left untouched.
        if (context is Activity) {
            val window = context.window
            window.statusBarColor = BackgroundColor.toArgb()
            // False requests light status bar icons, which suit the page background color set just
            // above.
            WindowCompat.getInsetsController(context.window, context.window.decorView).isAppearanceLightStatusBars = false
        }
        onDispose {}
    }

    // Runs once on entry. An already authenticated user is sent on to the home tab without seeing
    // the form.
    LaunchedEffect(Unit) {
        try {
            if (AuthManager.isAuthenticated()) {
                TabNavigation.restoreTabState(navController, "home_tab")
            }
        } catch (e: Exception) {
            Logger.error(e, "Error checking authentication status")
        }
    }

    // The decorative circles are drawn first, so the scrolling column is drawn above them and
    // never covered.
    Box(
        modifier = Modifier.fillMaxSize().background(color = BackgroundColor),
    ) {
        // Decorative background circles
        Box(
            modifier =
                Modifier.size(220.dp).offset(160.dp, (-60).dp).clip(CircleShape)
                    .background(ThemeColors.DecorCirclePrimary),
        )
        Box(
            modifier =
                Modifier.size(140.dp).offset((-50).dp, 60.dp).clip(CircleShape)
                    .background(ThemeColors.DecorCircleSecondary),
        )
        Box(
            modifier =
                Modifier.size(90.dp).offset(300.dp, 220.dp).clip(CircleShape)
                    .background(ThemeColors.DecorCircleTertiary),
        )
        Box(
            modifier =
                Modifier.size(70.dp).offset((-20).dp, 500.dp).clip(CircleShape)
                    .background(ThemeColors.DecorCirclePrimary),
        )
        Box(
            modifier =
                Modifier.size(50.dp).offset(320.dp, 480.dp).clip(CircleShape)
                    .background(ThemeColors.DecorCircleQuaternary),
        )

        // The whole form scrolls, so the keyboard or a short screen does not hide the button.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Leave room for the status bar
            val statusBars = WindowInsets.statusBars
            val density = LocalDensity.current
            // The inset is read in pixels and converted with the current density. For example, a
            // 24 dp status bar gives a 44 dp top spacer below.
            val statusBarHeight = with(density) { statusBars.getTop(density).toDp() }
            Spacer(modifier = Modifier.height(statusBarHeight + 20.dp))

            Image(
                painter = painterResource(2131165336),
                contentDescription = "应用Logo",
                modifier = Modifier.size(112.dp),
            )

            Spacer(modifier = Modifier.height(10.dp))

            // App name
            Text(
                text = LocalStrings.current.appName,
                color = ThemeColors.AccentColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = "探索自然 · 记录万物",
                color = ThemeColors.SloganTextColor,
                fontSize = 12.sp,
                letterSpacing = 1.sp,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Shadow is applied before clip so the shadow falls outside the rounded card rather
            // than being cut off. The outer 24 dp padding sets the card's margin and the inner
            // 28/32 dp padding its content inset.
            Box(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .shadow(
                            elevation = 20.dp,
                            shape = RoundedCornerShape(28.dp),
                            ambientColor = ThemeColors.CardShadowAmbient,
                            spotColor = ThemeColors.CardShadowSpot,
                        )
                        .clip(RoundedCornerShape(28.dp))
                        .background(BorderColor)
                        .padding(horizontal = 28.dp, vertical = 32.dp),
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = LocalStrings.current.loginTitle,
                        modifier = Modifier.align(Alignment.Start).padding(bottom = 20.dp),
                        color = ThemeColors.TitleTextColor,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                    )

                    if (errorMessage.isNotEmpty()) {
                        Text(
                            text = errorMessage,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                            color = ThemeColors.ErrorTextColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // Stores the raw text as typed, with only a phone keypad hint. Digits are not
                    // filtered here, and surrounding spaces are removed on submit.
                    AuthTextField(
                        value = username,
                        onValueChange = {
                            username = it
                            errorMessage = ""
                        },
                        placeholder = LocalStrings.current.phonePlaceholder,
                        keyboardType = KeyboardType.Phone,
                        fieldBg = InputTextColor,
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    // Built directly instead of through AuthTextField because it needs the
                    // visibility transformation and a stateful trailing icon.
                    TextField(
                        value = password,
                        onValueChange = {
                            password = it
                            errorMessage = ""
                        },
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)),
                        placeholder = {
                            Text(
                                text = "请输入密码",
                                color = ThemeColors.HintTextColor,
                            )
                        },
                        trailingIcon = {
                            IconButton(onClick = LoginPasswordVisibilityToggle(passwordVisibleState)) {
                                LoginPasswordIconContent(passwordVisibleState)()
                            }
                        },
                        visualTransformation =
                            if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true,
                        colors =
                            TextFieldDefaults.colors(
                                focusedContainerColor = InputTextColor,
                                unfocusedContainerColor = InputTextColor,
                                focusedIndicatorColor = ThemeColors.FieldIndicatorColor,
                                unfocusedIndicatorColor = ThemeColors.FieldIndicatorColor,
                                disabledIndicatorColor = ThemeColors.FieldIndicatorColor,
                            ),
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Login button
                    Button(
                        onClick = {
                            val phone = username.trim()
                            if (isLoading) return@Button

                            if (phone.isBlank() || password.isBlank()) {
                                errorMessage = "请输入手机号和密码"
                            } else {
                                isLoading = true
                                errorMessage = ""
                                // The scope is tied to this composition, so leaving the screen
                                // cancels a pending login.
                                scope.launch {
                                    try {
                                        AuthManager.login(context, phone, password)
                                        // Navigation only happens when login returns without
                                        // throwing.
                                        navController.navigate("home_tab")
                                    } catch (error: Exception) {
                                        // An exception without a message becomes an empty string,
                                        // which hides the error line instead of showing an empty
                                        // one.
                                        errorMessage = error.message.orEmpty()
                                    } finally {
                                        // Runs on both success and failure, so the button is
                                        // always re-enabled once the request ends.
                                        isLoading = false
                                    }
                                }
                            }
                        },
                        modifier =
                            Modifier.fillMaxWidth().height(52.dp),
                        enabled = !isLoading,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ButtonColor),
                    ) {
                        // While loading, the label is replaced by a small spinner of the same
                        // accent color, keeping the button height fixed at 52 dp.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(22.dp),
                                color = ThemeColors.AccentColor,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Text(
                                LocalStrings.current.loginButton,
                                color = ThemeColors.AccentColor,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 4.sp,
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AuthButtonComposables.textLambda(currentComposer, 0)

                        // Register link
                        TextButton(
                            onClick = { navController.navigate("register") },
                            contentPadding = PaddingValues(horizontal = 2.dp),
                        ) {
                            AuthButtonComposables.registerButtonLambda(currentComposer, 0)
                        }

                        Spacer(modifier = Modifier.width(8.dp))

                        // Forgot password link
                        TextButton(
                            onClick = { navController.navigate("forgot_password") },
                            contentPadding = PaddingValues(horizontal = 4.dp),
                        ) {
                            AuthButtonComposables.forgotButtonLambda(currentComposer, 0)
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Agreement text
            AgreementText()

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Shows the consent line with two tappable links and a dialog showing the chosen legal document.
 * Which document is shown is local state that each link tap overwrites.
 */
@Composable
fun AgreementText() {
    // Kept across dialog openings, but each link tap sets it again before the dialog opens.
    var isShowingUserAgreement by remember { mutableStateOf(true) }
    var showAgreementDialog by remember { mutableStateOf(false) }

    // Links are tagged "legal" and carry the document they open
    val legalLinks =
        buildAnnotatedString {
            append(LocalStrings.current.agreementPrefix)
            append(" ")
            pushStringAnnotation(tag = "legal", annotation = "agreement")
            pushStyle(SpanStyle(color = ThemeColors.AccentColor, textDecoration = TextDecoration.Underline))
            append("《用户协议》")
            pop()
            pop()
            append(" 和 ")
            pushStringAnnotation(tag = "legal", annotation = "privacy")
            pushStyle(SpanStyle(color = ThemeColors.AccentColor, textDecoration = TextDecoration.Underline))
            append("《隐私政策》")
            pop()
            pop()
        }

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ClickableText(
            text = legalLinks,
            modifier = Modifier.clip(RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
            style =
                TextStyle(
                    color = ThemeColors.LegalTextColor,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                ),
            onClick = { offset ->
                legalLinks.getStringAnnotations("legal", offset, offset).firstOrNull()?.let { annotation ->
                    isShowingUserAgreement = annotation.item == "agreement"
                    showAgreementDialog = true
                }
            },
        )

        Spacer(modifier = Modifier.height(2.dp))

        IcpLinkButton(
            prefix = "© 2026 示例公司. ",
            color = ThemeColors.CopyrightTextColor,
        )
    }

    // Every dismissal path, whether tapping outside, the back action or the confirm button, just
    // clears this flag.
    if (showAgreementDialog) {
        AlertDialog(
            onDismissRequest = { showAgreementDialog = false },
            confirmButton = {
                TextButton(onClick = { showAgreementDialog = false }) {
                    Text("确定")
                }
            },
            title = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = if (isShowingUserAgreement) "用户协议" else "隐私政策",
                        fontWeight = FontWeight.Bold,
                    )
                    // Switches the document in place without closing the dialog. The button label
                    // always names the other document.
                    TextButton(onClick = { isShowingUserAgreement = !isShowingUserAgreement }) {
                        Text(if (isShowingUserAgreement) "隐私政策" else "用户协议")
                    }
                }
            },
            text = {
                Box(modifier = Modifier.fillMaxWidth().height(300.dp)) {
                    if (isShowingUserAgreement) {
                        // Each branch remembers its own scroll state at its own call site, so
                        // switching documents drops the hidden one's state and it reopens scrolled
                        // to the top.
                        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                            Text(
                                text = LegalDocuments.userAgreement,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    } else {
                        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                            Text(
                                text = LegalDocuments.privacyPolicy,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Also used as the status bar color and, through ButtonColor, as the login button fill.
 */
private val BackgroundColor = ThemeColors.PageBackground

val BorderColor = ThemeColors.CardBackground

/**
 * The button takes the page color, so it stands out against the card drawn in BorderColor.
 */
val ButtonColor = BackgroundColor

val InputTextColor = ThemeColors.FieldBackground

/**
 * Anchored match for exactly 11 digits starting with 1 and a second digit from 3 to 9. For
 * example, "13812345678" matches and "12812345678" does not.
 */
val PhonePattern = Regex("^1[3-9]\\d{9}$")

/**
 * Keeps only ASCII digits and drops everything else. For example, "138-1234 5678" becomes
 * "13812345678".
 */
fun filterDigits(input: String): String = input.filter { it in '0'..'9' }

/**
 * Filters first and then truncates, so a prefix is kept rather than stripped. For example, "+86
 * 13812345678" gives "8613812345678", whose first 11 characters are "86138123456".
 */
fun normalizePhone(input: String): String = filterDigits(input).take(11)

/**
 * Single-line text field with the shared rounded shape, hint color and one indicator color for the
 * focused, unfocused and disabled states. Only the container color is chosen by the caller.
 */
@Composable
fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    fieldBg: Color,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier =
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp)),
        enabled = enabled,
        placeholder = {
            Text(
                placeholder,
                color = ThemeColors.HintTextColor,
            )
        },
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors =
            TextFieldDefaults.colors(
                focusedContainerColor = fieldBg,
                unfocusedContainerColor = fieldBg,
                focusedIndicatorColor = ThemeColors.FieldIndicatorColor,
                unfocusedIndicatorColor = ThemeColors.FieldIndicatorColor,
                disabledIndicatorColor = ThemeColors.FieldIndicatorColor,
            ),
    )
}

/**
 * Returns the message of the first rule that fails, or null when all pass, so rule order decides
 * which message the user sees.
 */
fun validatePassword(password: String): String? {
    // Checked before the whitespace rule, so an empty or all-space password gets this message
    // rather than the space message.
    if (password.isBlank()) return "请设置密码"
    // Any whitespace fails here before the length rules. For example, "Ab 1" reports spaces rather
    // than being too short.
    if (password.any { it.isWhitespace() }) return "密码不能包含空格"
    // Length counts UTF-16 chars and is bounded to 8 through 20 inclusive.
    if (password.length < 8) return "密码长度不能少于8位"
    if (password.length > 20) return "密码长度不能超过20位"
    if (password.none { it in '0'..'9' }) return "密码需包含数字"
    // Only ASCII letters count for the case rules, so accented or other non-ASCII letters satisfy
    // neither of them.
    if (password.none { it in 'A'..'Z' }) return "密码需包含大写字母"
    if (password.none { it in 'a'..'z' }) return "密码需包含小写字母"
    // Needs at least one character from this fixed set. For example, "Abcdefg1" fails only this
    // rule, and "Abcdefg1!" returns null.
    if (password.none { it in "!@#\$%^&*(),.?\":{}|<>" }) return "密码需包含特殊字符（如 !@#）"
    return null
}
