/*
 * Renders the data export form: filter fields, a format choice, a generate button, and a result
 * card once an export URL exists. All form state lives in saveable MutableState holders created in
 * DataExportContent. The holders themselves go to the card helpers and the click action, so every
 * party reads and writes the same values. The export saver gets the URL and owner id through
 * lambdas, and snackbar text flows through one string state that an effect shows and then clears.
 * DataExportScreen keys the content on the signed-in user's id, so switching accounts rebuilds the
 * form from its defaults.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavHostController
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.ExportRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.component.rememberExportSaver
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch
import app.model.ExportGenerateRequest
import app.text.AppStrings
import app.text.LocalStrings

// ═══════════════════════════════════════════════════════════════
// 数据导出页面
// ═══════════════════════════════════════════════════════════════

private val containerColor = ThemeColors.surface
private val buttonColor = ThemeColors.button
private val labelColor = ThemeColors.secondaryText
private val titleColor = ThemeColors.primary
private val contentColor = ThemeColors.outline

@Composable
fun DataExportScreen(navController: NavHostController) {
    // Subscribes to the current-user flow, so a sign-in, sign-out or account switch recomposes
    // this function with the new value.
    val currentUser by AuthManager.currentUserFlow.collectAsState()
    // 切换账号时重建页面状态
    key(currentUser?.id) {
        // When the id changes, including to or from null, the whole subtree is disposed and
        // recreated. Every remember and rememberSaveable value below then starts fresh, so the
        // previous account's filters, URL and owner id are not carried over.
        DataExportContent(navController)
    }
}

/** The export request for the filters as the form holds them now, text fields trimmed. */
internal fun buildExportRequest(
    exportFormat: MutableState<String>,
    province: MutableState<String>,
    orderName: MutableState<String>,
    familyName: MutableState<String>,
    dateFrom: MutableState<String>,
    dateTo: MutableState<String>,
    identified: MutableState<String>,
) = ExportGenerateRequest(
    exportFormat.value, province.value.trim(), orderName.value.trim(), familyName.value.trim(),
    dateFrom.value.trim(), dateTo.value.trim(), identified.value,
)

/**
 * Owns all the screen's state and lays out its cards top to bottom: description, filters, format,
 * an optional filter summary, the generate button, and an optional result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DataExportContent(navController: NavHostController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val s: AppStrings = LocalStrings.current.strings

    // 设置状态栏颜色与浅色图标
    DisposableEffect(Unit) {
        // If the composition context is not an Activity, the status bar styling is skipped and
        // nothing else changes.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            // Keyed on Unit, so this runs once each time the content enters composition, including
            // after an account switch recreates it.
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // 过滤条件状态
    val provinceState = rememberSaveable { mutableStateOf("") }
    // Each field is kept both as its holder, which is passed to the helpers, and as a delegated
    // var read here. Both refer to the same state, so a helper's write shows up here on the next
    // recomposition.
    var province by provinceState
    val orderNameState = rememberSaveable { mutableStateOf("") }
    var orderName by orderNameState
    val familyNameState = rememberSaveable { mutableStateOf("") }
    var familyName by familyNameState
    val dateFromState = rememberSaveable { mutableStateOf("") }
    var dateFrom by dateFromState
    val dateToState = rememberSaveable { mutableStateOf("") }
    var dateTo by dateToState
    val identifiedState = rememberSaveable { mutableStateOf("") }
    var identified by identifiedState

    // 导出格式状态
    val exportFormatState = rememberSaveable { mutableStateOf("csv") }
    // New or reset forms start in the "csv" format.
    var exportFormat by exportFormatState

    // 导出 URL 状态
    val generatedUrlState = rememberSaveable { mutableStateOf("") }
    // A blank string means there is no result. The result card and its buttons exist only while
    // this is non-blank.
    var generatedUrl by generatedUrlState
    // 导出对应的 owner_id
    val generatedOwnerIdState = rememberSaveable { mutableIntStateOf(0) }
    // Zero pairs with a blank URL as the "no export" state. The clear button resets both together.
    var generatedOwnerId by generatedOwnerIdState
    // Plain remember, not rememberSaveable, so after the activity is recreated this is false
    // again.
    val isGeneratingState = remember { mutableStateOf(false) }
    var isGenerating by isGeneratingState
    // Snackbar
    val snackMsgState = remember { mutableStateOf("") }
    // Non-blank text here is a request to show a snackbar. The effect below consumes it and resets
    // it to blank.
    var snackMsg by snackMsgState
    val snackbarHostState = remember { SnackbarHostState() }

    // The getters read the delegated state when the saver calls them, not when this line runs, so
    // a save uses whatever URL and owner id are current at that moment.
    val exportSaver = rememberExportSaver(
        getExportUrl = { generatedUrl },
        getExportOwnerId = { generatedOwnerId },
        onSnackbar = { snackMsg = it }
    )

    // Only "yes" and "no" get specific labels. Any other value, including the blank default, falls
    // to the third label.
    val identifiedLabel = when (identified) {
        "yes" -> "已鉴定"
        "no" -> "待鉴定"
        else -> "全部"
    }

    // Snackbar 信号处理
    LaunchedEffect(snackMsg) {
        // The effect restarts whenever snackMsg changes. showSnackbar suspends until the snackbar
        // is dismissed, and only then is the text reset to blank. If new text arrives earlier, the
        // running effect is cancelled and restarted with the new message.
        if (snackMsg.isNotBlank()) {
            snackbarHostState.showSnackbar(snackMsg)
            // Resetting to blank lets the same message be shown again later: setting an identical
            // non-blank value would not change the key and would not relaunch the effect.
            snackMsg = ""
        }
    }

    // 是否存在过滤条件（决定是否显示条件摘要卡片）
    val hasActiveFilter = listOf(province, orderName, familyName, dateFrom, dateTo, identified)
        .any { it.isNotBlank() }

    Scaffold(
        topBar = {
            TopBar(title = s.dataExportTitle(), onBack = { navController.popBackStack() })
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // ─── 说明 ──────────────────────────────
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                Column(Modifier.padding(16.dp)) {
                    Text(text = s.dataExportDescription(), fontSize = 13.sp, color = labelColor)
                }
            }

            // ─── 过滤条件 ──────────────────────────────
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Besides the filter holders, this receives generatedUrlState and the precomputed
                // hasActiveFilter flag, so it can also write the displayed result.
                FilterCardContent(s, provinceState, generatedUrlState, orderNameState, familyNameState, hasActiveFilter, dateFromState, dateToState, identifiedState)
            }

            // ─── 导出格式 ─────────────────
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // The helper returns a lambda that is invoked here with the card's ColumnScope as
                // its receiver, which places its content inside the card's column.
                ExportFormatCardContent(exportFormatState, generatedUrlState, s)(this)
            }

            Spacer(Modifier.height(16.dp))

            // ─── 条件摘要（存在过滤条件时显示）─────────────────
            if (hasActiveFilter) {
                // Shown only when at least one filter is non-blank. A field holding only spaces
                // does not count: "  " gives isNotBlank false, and buildExportRequest trims it to
                // an empty string anyway.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    // Gets identifiedLabel already mapped from the raw value, plus the raw
                    // holders, and is invoked with the card's ColumnScope like the format card.
                    ProfileInfoCardContent(s, identifiedLabel, provinceState, orderNameState, familyNameState, dateFromState, dateToState, identifiedState)(this)
                }
                Spacer(Modifier.height(16.dp))
            }

            // ─── 生成导出按钮 ────────────────
            Button(
                onClick = ExportClickAction(isGeneratingState, exportSaver, scope, snackMsgState, exportFormatState, provinceState, orderNameState, familyNameState, dateFromState, dateToState, identifiedState, generatedUrlState, s, generatedOwnerIdState),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(50.dp),
                enabled = !isGenerating && !exportSaver.isSaving,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = titleColor)
            ) { ExportButtonContent(s, isGeneratingState)(this) }

            // ─── 导出结果 ────────────────
            if (generatedUrl.isNotBlank()) {
                // This whole section is only composed while generatedUrl is non-blank.
                Spacer(Modifier.height(16.dp))
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.highlightSurface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text(
                            text = s.exportReadyTitle(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = titleColor
                        )
                        Spacer(Modifier.height(8.dp))
                        // Shows the URL exactly as stored, untrimmed and unshortened.
                        Text(text = generatedUrl, fontSize = 12.sp, color = labelColor)
                        Spacer(Modifier.height(12.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Uses the same enabled condition as the generate button, so saving
                            // cannot be started while a generation or another save is in progress.
                            Button(
                                onClick = { exportSaver.save() },
                                enabled = !isGenerating && !exportSaver.isSaving,
                                colors = ButtonDefaults.buttonColors(containerColor = titleColor)
                            ) {
                                Text(s.saveToFile())
                            }
                            // The system clipboard service is looked up on each click.
                            OutlinedButton(onClick = {
                                val clipboard =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("url", generatedUrl))
                                snackMsg = s.linkCopied()
                            }) {
                                Text(s.copyLink())
                            }
                        }
                        // Clearing both values hides this card on the next recomposition and
                        // leaves the saver's getters returning "" and 0.
                        TextButton(onClick = {
                            generatedUrl = ""
                            generatedOwnerId = 0
                        }) {
                            Text(text = s.clearResult(), color = titleColor)
                        }
                    }
                }
            }

            // Bottom spacing so the last card can scroll clear of the screen's lower edge.
            Spacer(Modifier.height(Dimens.bottomSpacing))
        }
    }
}

// ═══════════════════════════════════════════════════════════════
// 条件标签与输入框
// ═══════════════════════════════════════════════════════════════

@Composable
internal fun ToggleChip(text: String) {
    // Draws a text label on a rounded chip background using the chip and title theme colours.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(ThemeColors.chipBackground)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = text,
            color = titleColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Draws a label above a single-line outlined text field. The field is controlled: it shows only
 * the value passed in, and every edit, including clearing, goes through onValueChange to the
 * caller.
 */
@Composable
internal fun InfoLabel(
    label: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    icon: ImageVector
) {
    // The label sits above the field, outside it, with a 6 dp gap.
    Text(
        text = label,
        color = labelColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium
    )
    Spacer(Modifier.height(6.dp))
    // The container colour is the same whether or not the field is focused; only the border colour
    // changes on focus.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(fontSize = 13.sp),
        placeholder = { Text(text = placeholder, fontSize = 13.sp) },
        leadingIcon = { Icon(icon, contentDescription = null) },
        trailingIcon = {
            // 有内容时显示清除按钮
            if (value.isNotEmpty()) {
                // Clearing passes "" to onValueChange, so the caller's state is reset. The button
                // appears whenever the value is non-empty, so a value of only spaces still shows
                // it.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            focusedBorderColor = titleColor,
            unfocusedBorderColor = contentColor
        )
    )
}
