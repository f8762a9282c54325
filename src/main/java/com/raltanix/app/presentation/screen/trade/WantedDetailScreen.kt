/*
 * Shows one wanted entry, fetched by id, on a Compose screen, with a contact form prefilled from
 * the signed-in user. One LaunchedEffect refreshes the cached user and then loads the entry, and
 * the Scaffold body chooses among a spinner, an error, a not-found message and the detail cards.
 * The screen's remembered state holders are passed whole to AppTopBarContent and
 * SubmitOrderAction, so those callees work on the same state objects the screen reads. A delete
 * confirmation dialog, shown when showDeleteConfirm is true, calls the delete API and pops back on
 * success. ContactForm, IconInfoRow and InfoField are stateless helpers that render only what they
 * are given.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors.BrandPrimary
import com.raltanix.app.presentation.theme.ThemeColors.CardBackground
import com.raltanix.app.presentation.theme.ThemeColors.DividerGray
import com.raltanix.app.presentation.theme.ThemeColors.ErrorText
import com.raltanix.app.presentation.theme.ThemeColors.Highlight
import com.raltanix.app.presentation.theme.ThemeColors.InfoContainer
import com.raltanix.app.presentation.theme.ThemeColors.InfoIconTint
import com.raltanix.app.presentation.theme.ThemeColors.MutedIcon
import com.raltanix.app.presentation.theme.ThemeColors.PageBackground
import com.raltanix.app.presentation.theme.ThemeColors.StatusBarColor
import com.raltanix.app.presentation.theme.ThemeColors.TextBody
import kotlinx.coroutines.launch
import logging.Logger
import app.model.WantedContactRequest
import app.model.WantedItem
import app.text.ChineseTextProvider as AppStrings
import app.text.LocalStrings

private val HighlightColor = Highlight
private val MutedColor = MutedIcon
/**
 * LabelColor is the same value as MutedColor, so label text and the closed-status text share one
 * color.
 */
private val LabelColor = MutedColor
private val BodyColor = TextBody
private val ErrorColor = ErrorText
private val CardColor = CardBackground
private val DividerColor = DividerGray

/**
 * 求购详情页
 */
@Composable
fun WantedDetailScreen(navController: NavController, wantedId: Int) {
    // 读取 LocalStrings，使其变化时触发重组
    LocalStrings.current
    // s refers to the AppStrings object itself, so each string is read through a function call at
    // composition time.
    val s = AppStrings
    // The item and several flags are kept as State holders next to their delegated vars, because
    // the holders themselves are handed to AppTopBarContent and SubmitOrderAction.
    val itemState = remember { mutableStateOf<WantedItem?>(null) }
    var item by itemState
    var isLoading by remember { mutableStateOf(true) }
    var errorMsg by remember { mutableStateOf("") }
    val isSubmittingState = remember { mutableStateOf(false) }
    var isSubmitting by isSubmittingState
    val showDeleteConfirmState = remember { mutableStateOf(false) }
    var showDeleteConfirm by showDeleteConfirmState
    var isDeleting by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // 当前用户（从 AuthManager 订阅，作为表单默认值）
    val currentUserState = AuthManager.currentUserFlow.collectAsState()
    val currentUser by currentUserState
    val contactNameState = rememberSaveable {
        // rememberSaveable runs this initializer only on first composition or restore. Later
        // emissions from currentUserFlow fill the fields only while they are still empty (below).
        // The name falls back to the username when the name is blank.
        mutableStateOf(currentUser?.name?.let { if (it.isBlank()) currentUser?.username else it } ?: "")
    }
    // Unlike the name, the phone has no fallback, so a null phone starts the field empty.
    val contactPhoneState = rememberSaveable { mutableStateOf(currentUser?.phone ?: "") }
    var contactName by contactNameState
    var contactPhone by contactPhoneState
    // Keyed on currentUser, so this restarts on every new user value, and it fills only fields
    // that are still empty. Text the user has typed is never overwritten, but a field the user
    // cleared is filled again on the next emission.
    LaunchedEffect(currentUser) {
        val u = currentUser ?: return@LaunchedEffect
        if (contactName.isEmpty()) contactName = u.name?.let { if (it.isBlank()) u.username else it } ?: ""
        if (contactPhone.isEmpty()) contactPhone = u.phone ?: ""
    }

    // 设置状态栏颜色与浅色状态栏图标
    DisposableEffect(Unit) {
        // The context is cast with as?, so when it is not an Activity the window settings are
        // skipped.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = StatusBarColor.toArgb()
            WindowCompat.getInsetsController(window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        // The empty onDispose leaves the status bar color and icon style in place after the screen
        // leaves composition.
        onDispose { }
    }

    // 加载详情 + 刷新当前用户信息（含 phone）
    LaunchedEffect(wantedId) {
        isLoading = true
        errorMsg = ""

        // 拉取最新用户信息（含手机号），落盘到 AuthManager
        try {
            val resp = ApiClient.apiService.getCurrentUser()
            val u = resp.body()?.data
            if (resp.isSuccessful && u != null) {
                // 若当前没缓存则直接保存，否则仅在 id 一致时覆盖
                val cached = AuthManager.getUser()
                // A fresh user is saved when nothing is cached or when its id matches the cached
                // one, so a response for a different account does not replace the stored user.
                if (cached == null || u.id == cached.id) AuthManager.saveUser(u)
            }
        } catch (e: Exception) {
            // A failed refresh is only logged, and the detail request below still runs.
            Logger.error(e, "刷新当前用户信息失败")
        }
        try {
            val resp = ApiClient.apiService.getWantedItem(wantedId)
            val body = resp.body()
            // The request succeeds only when the HTTP call succeeded and the body reports success
            // == true; a successful body with null data is shown as not found.
            if (resp.isSuccessful && body?.success == true) {
                item = body.data
                if (item == null) errorMsg = s.wantedNotFound()
            } else if (resp.code() == 404) {
                errorMsg = s.wantedNotFound()
            } else {
                // The server message takes precedence. Without one, the HTTP code is put into the
                // format string: a 500 with a null message gives requestFailedFormat() filled with
                // 500.
                errorMsg = body?.message ?: String.format(s.requestFailedFormat(), resp.code())
            }
        } catch (e: Exception) {
            errorMsg = e.message ?: s.networkError()
        } finally {
            // Runs on success, failure or exception, so the spinner is never left showing once the
            // request ends.
            isLoading = false
        }
    }

    // 删除确认弹窗（删除中不可关闭）
    if (showDeleteConfirm) {
        AlertDialog(
            onDismissRequest = { if (!isDeleting) showDeleteConfirm = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        scope.launch {
                            // isDeleting disables both dialog buttons and blocks dismissal until
                            // the finally block clears it.
                            isDeleting = true
                            try {
                                val resp = ApiClient.apiService.deleteWantedItem(wantedId)
                                if (resp.isSuccessful) {
                                    showDeleteConfirm = false
                                    navController.popBackStack()
                                } else {
                                    // showSnackbar suspends until the snackbar goes away, so on
                                    // failure isDeleting stays true and the dialog stays locked
                                    // until then.
                                    snackbarHostState.showSnackbar(
                                        String.format(s.requestFailedFormat(), resp.code())
                                    )
                                }
                            } catch (e: Exception) {
                                snackbarHostState.showSnackbar(e.message ?: s.networkError())
                            } finally {
                                isDeleting = false
                            }
                        }
                    },
                    enabled = !isDeleting
                ) {
                    if (isDeleting) {
                        CircularProgressIndicator(Modifier.size(16.dp), color = ErrorColor, strokeWidth = 2.dp)
                    } else {
                        Text(s.delete(), color = ErrorColor)
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm = false }, enabled = !isDeleting) {
                    Text(s.cancel())
                }
            },
            title = { Text(s.deleteWantedTitle()) },
            text = { Text(s.deleteWantedMessage()) }
        )
    }

    // The top bar takes the item, user and delete-dialog holders rather than their values, so it
    // shares the same state objects the screen uses.
    Scaffold(
        topBar = {
            TopBar(
                title = s.wantedDetailTitle(),
                onBack = { navController.popBackStack() },
                actions = { AppTopBarContent(itemState, currentUserState, showDeleteConfirmState, s) }
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = PageBackground
    ) { paddingValues ->
        when {
            // The order matters: loading wins over everything, and an error message wins over a
            // loaded item, so the detail cards show only when loading is done, there is no error
            // and the item is non-null.
            isLoading -> Box(
                Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = BrandPrimary)
            }
            errorMsg.isNotEmpty() -> Box(
                Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                Text(errorMsg, color = ErrorText)
            }
            item == null -> Box(
                Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center
            ) { Text(s.wantedNotFound()) }
            else -> {
                // item is non-null here because the previous branch handles null. The local val
                // keeps one snapshot for the rest of this composition.
                val wanted = item!!
                // Only the exact string "active" counts as open; null or any other status is
                // treated as closed.
                val isActive = wanted.status == "active"
                // 当前用户是否为该求购的发布者
                val user = currentUser
                // isOwner is false when no user is signed in or the entry has no buyer, so in
                // those cases the contact form is shown for an active entry.
                val isOwner = user != null && wanted.buyer?.id == user.id
                // 日期取前 10 位（yyyy-MM-dd），拆分后拼接为本地化年月日
                val dateText = wanted.createdAt?.let { createdAt ->
                    val parts = createdAt.take(10).replace("-", s.yearSuffix()).split(s.yearSuffix())
                    if (parts.size == 3) {
                        parts[0] + s.yearSuffix() + parts[1] + s.monthSuffix() + parts[2] + s.daySuffix()
                    } else {
                        wanted.createdAt?.take(10) ?: ""
                    }
                } ?: wanted.createdAt?.take(10) ?: ""
                Column(
                    Modifier.fillMaxSize().padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                        border = BorderStroke(1.dp, CardBackground)
                    ) {
                        Column(Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(wanted.title.orEmpty(), color = BodyColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.height(8.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(dateText, color = LabelColor, fontSize = 12.sp, modifier = Modifier.weight(1f))
                                Text(
                                    if (isActive) s.statusActive() else s.statusClosed(),
                                    color = if (isActive) HighlightColor else MutedColor,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                        border = BorderStroke(1.dp, CardBackground)
                    ) {
                        // BuyConfirmCardContent is called with the entry and the strings, and its
                        // result is then invoked with the card's column scope.
                        BuyConfirmCardContent(wanted, s)(this)
                    }
                    Card(
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = CardBackground),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                        border = BorderStroke(1.dp, CardBackground)
                    ) {
                        // The result of WantedOrderCard is invoked with the card scope, the
                        // current composer and 0 as its last argument.
                        WantedOrderCard(wanted, s)(this, currentComposer, 0)
                    }

                    // The contact card appears whenever the buyer's contact is non-null, even if
                    // it is an empty string.
                    if (wanted.buyer?.contact != null) {
                        Card(
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = CardBackground),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                            border = BorderStroke(1.dp, CardBackground)
                        ) {
                            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                                InfoField(s.contactLabel(), wanted.buyer?.contact ?: "", HighlightColor)
                            }
                        }
                    }

                    // 联系表单（仅状态 active 且非本人求购）
                    if (isActive && !isOwner) {
                        // The field values and change lambdas write back into the saveable states,
                        // while SubmitOrderAction gets the holders themselves along with the
                        // scope, snackbar host, strings and entry.
                        ContactForm(
                            fullName = contactName,
                            onFullNameChange = { contactName = it },
                            phone = contactPhone,
                            onPhoneChange = { contactPhone = it },
                            isSubmitting = isSubmitting,
                            onSubmit = SubmitOrderAction(scope, isSubmittingState, contactPhoneState, snackbarHostState, s, wanted, contactNameState)
                        )
                    } else if (!isActive) {
                        // A closed entry shows this row even to its owner, because the not-active
                        // check comes before ownership.
                        IconInfoRow(Icons.Default.Info, MutedColor, CardBackground,
                            title = s.wantedClosedTitle(), subtitle = s.wantedClosedMessage())
                    } else {
                        // 自己的求购：显示提示而非表单
                        IconInfoRow(Icons.Default.Check, InfoIconTint, InfoContainer,
                            title = s.ownWantedTitle(), subtitle = s.ownWantedMessage())
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }

}

/** ===== 联系表单 ===== */
@Composable
internal fun ContactForm(
    fullName: String,
    onFullNameChange: (String) -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    isSubmitting: Boolean,
    onSubmit: () -> Unit
) {
    // The value is discarded; reading it only subscribes this composable to changes of
    // LocalStrings, while the texts come from AppStrings.
    LocalStrings.current
    val strings = AppStrings
    // Holds no state of its own: the values come from the caller and each edit goes back through
    // the change callbacks.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, CardBackground)
    ) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Both fields and the button share the one isSubmitting flag, so nothing can be edited
            // or sent again while a submit is running.
            OutlinedTextField(
                value = fullName,
                onValueChange = onFullNameChange,
                label = { Text(strings.contactNameLabel()) },
                singleLine = true,
                enabled = !isSubmitting,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = phone,
                onValueChange = onPhoneChange,
                label = { Text(strings.contactPhoneLabel()) },
                singleLine = true,
                enabled = !isSubmitting,
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = onSubmit,
                enabled = !isSubmitting,
                modifier = Modifier.fillMaxWidth()
            ) {
                // While submitting, a white spinner replaces the button label, so the button keeps
                // its place and width.
                if (isSubmitting) {
                    CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text(strings.submit(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** 图标 + 主标题 + 副文案的提示卡片 */
@Composable
internal fun IconInfoRow(
    icon: ImageVector,
    iconTint: Color,
    containerColor: Color,
    title: String,
    subtitle: String
) {
    // Only the fill follows containerColor; the border always uses CardBackground.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        border = BorderStroke(1.dp, CardBackground)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            // The icon has no content description, so screen readers skip it and read the title
            // and subtitle texts.
            Icon(icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Column {
                // The title reuses iconTint, so icon and heading always match, while the subtitle
                // keeps the shared label color.
                Text(
                    title, color = iconTint, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    subtitle, color = LabelColor,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/** 标签 + 数值的纵向信息项 */
@Composable
private fun InfoField(
    label: String,
    value: String,
    valueColor: Color
) {
    // Label and value are centered on each other, so the item sits centered within the space its
    // parent gives it.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = LabelColor, fontSize = 11.sp)
        Spacer(Modifier.height(4.dp))
        Text(value, color = valueColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
