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
    val currentUser by AuthManager.currentUserFlow.collectAsState()
    // 切换账号时重建页面状态
    key(currentUser?.id) {
        // Everything remembered below, including the saveable filters and the generated URL, is
        // keyed to the user id. Switching accounts therefore starts from empty filters and no
        // result. A signed-out user (null id) gets a key of its own.
        DataExportContent(navController)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DataExportContent(navController: NavHostController) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val s: AppStrings = LocalStrings.current.strings

    // 设置状态栏颜色与浅色图标
    DisposableEffect(Unit) {
        // When the context is not itself an Activity, the status bar is left untouched.
        val activity = context as? Activity
        if (activity != null) {
            val window = activity.window
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = true
        }
        // Nothing is restored on dispose, so these window settings remain after the screen leaves.
        onDispose { }
    }

    // 过滤条件状态
    var province by rememberSaveable { mutableStateOf("") }
    var orderName by rememberSaveable { mutableStateOf("") }
    var familyName by rememberSaveable { mutableStateOf("") }
    var dateFrom by rememberSaveable { mutableStateOf("") }
    var dateTo by rememberSaveable { mutableStateOf("") }
    var identified by rememberSaveable { mutableStateOf("") }

    // 导出格式状态
    var exportFormat by rememberSaveable { mutableStateOf("csv") }

    // 导出 URL 状态
    var generatedUrl by rememberSaveable { mutableStateOf("") }
    // 导出对应的 owner_id
    var generatedOwnerId by rememberSaveable { mutableIntStateOf(0) }
    // These use plain remember, not rememberSaveable. On recreation the flag and any pending
    // snackbar text reset, while the filters and URL survive.
    var isGenerating by remember { mutableStateOf(false) }
    // Snackbar
    var snackMsg by remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    // The saver receives lambdas rather than values, so it reads the URL and owner id current at
    // the moment of saving, not those from the first composition.
    val exportSaver = rememberExportSaver(
        getExportUrl = { generatedUrl },
        getExportOwnerId = { generatedOwnerId },
        onSnackbar = { snackMsg = it }
    )

    // Any value other than "yes" or "no" maps to "全部". In the summary, this label appears only
    // when identified is non-blank.
    val identifiedLabel = when (identified) {
        "yes" -> "已鉴定"
        "no" -> "待鉴定"
        else -> "全部"
    }

    // Snackbar 信号处理
    LaunchedEffect(snackMsg) {
        if (snackMsg.isNotBlank()) {
            snackbarHostState.showSnackbar(snackMsg)
            // Resetting to blank lets the same message show again later, because an unchanged key
            // would not restart the effect. showSnackbar suspends until dismissal. A new message
            // while one is visible restarts the effect and cancels the current one.
            snackMsg = ""
        }
    }

    // 是否存在过滤条件（决定是否显示条件摘要卡片）
    val hasActiveFilter = listOf(province, orderName, familyName, dateFrom, dateTo, identified)
        .any { it.isNotBlank() }

    // The arguments are positional and all but one are strings, so reordering the
    // ExportGenerateRequest parameters would swap values without a compile error. Text fields are
    // trimmed here. identified is passed unchanged as "", "yes" or "no".
    fun buildRequest() = ExportGenerateRequest(
        exportFormat,
        province.trim(),
        orderName.trim(),
        familyName.trim(),
        dateFrom.trim(),
        dateTo.trim(),
        identified
    )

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
                Column(Modifier.padding(16.dp)) {
                    Text(
                        text = s.exportFilterTitle(),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = titleColor
                    )
                    Spacer(Modifier.height(12.dp))
                    // Arguments are label, placeholder, value, change handler and icon, in
                    // InfoLabel's parameter order.
                    InfoLabel(s.provinceLabel(), s.provinceHint(), province, {
                        province = it
                        // Every filter change drops the generated URL, so a link on screen always
                        // matches the filters currently shown.
                        generatedUrl = ""
                    }, Icons.Default.LocationOn)
                    Spacer(Modifier.height(12.dp))
                    InfoLabel(s.orderNameLabel(), s.orderNameHint(), orderName, {
                        orderName = it
                        generatedUrl = ""
                    }, Icons.Default.Search)
                    Spacer(Modifier.height(12.dp))
                    InfoLabel(s.familyNameLabel(), s.familyNameHint(), familyName, {
                        familyName = it
                        generatedUrl = ""
                    }, Icons.Default.Person)
                    Spacer(Modifier.height(12.dp))
                    InfoLabel(s.dateFromLabel(), s.dateHint(), dateFrom, {
                        dateFrom = it
                        generatedUrl = ""
                    }, Icons.Default.DateRange)
                    Spacer(Modifier.height(12.dp))
                    InfoLabel(s.dateToLabel(), s.dateHint(), dateTo, {
                        dateTo = it
                        generatedUrl = ""
                    }, Icons.Default.DateRange)
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = s.identifiedFilterLabel(),
                        color = labelColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(6.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The empty string means no identification filter and is sent as such.
                        FilterChip(
                            selected = identified == "",
                            onClick = {
                                identified = ""
                                generatedUrl = ""
                            },
                            label = { Text("全部") }
                        )
                        FilterChip(
                            selected = identified == "yes",
                            onClick = {
                                identified = "yes"
                                generatedUrl = ""
                            },
                            label = { Text("已鉴定") }
                        )
                        FilterChip(
                            selected = identified == "no",
                            onClick = {
                                identified = "no"
                                generatedUrl = ""
                            },
                            label = { Text("待鉴定") }
                        )
                    }
                    if (hasActiveFilter) {
                        Spacer(Modifier.height(8.dp))
                        // Clearing all filters also drops the result, because the link no longer
                        // matches the filters.
                        TextButton(onClick = {
                            province = ""
                            orderName = ""
                            familyName = ""
                            dateFrom = ""
                            dateTo = ""
                            identified = ""
                            generatedUrl = ""
                        }) {
                            Text(text = s.clearFilters(), color = titleColor)
                        }
                    }
                }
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
                Column(Modifier.padding(16.dp)) {
                    Text(
                        text = s.exportFormatTitle(),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = titleColor
                    )
                    Spacer(Modifier.height(8.dp))
                    // This is the only format offered, so exportFormat is always "csv" from this
                    // screen. Selecting it still drops the generated URL.
                    FilterChip(
                        selected = exportFormat == "csv",
                        onClick = {
                            exportFormat = "csv"
                            generatedUrl = ""
                        },
                        label = { Text("CSV") }
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // ─── 条件摘要（存在过滤条件时显示）─────────────────
            if (hasActiveFilter) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    Column(Modifier.padding(16.dp)) {
                        Text(
                            text = s.activeFiltersTitle(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = titleColor
                        )
                        Spacer(Modifier.height(8.dp))
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Blank checks ignore whitespace-only input, matching hasActiveFilter.
                            // The chip shows the trimmed text that is sent in the request.
                            if (province.isNotBlank()) ToggleChip(province.trim())
                            if (orderName.isNotBlank()) ToggleChip(orderName.trim())
                            if (familyName.isNotBlank()) ToggleChip(familyName.trim())
                            // The date chip appears if either end is set. A missing end shows as
                            // an empty side, for example "from ~ ".
                            if (dateFrom.isNotBlank() || dateTo.isNotBlank()) {
                                ToggleChip("${dateFrom.trim()} ~ ${dateTo.trim()}")
                            }
                            if (identified.isNotBlank()) ToggleChip(identifiedLabel)
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
            }

            // ─── 生成导出按钮 ────────────────
            Button(
                onClick = {
                    isGenerating = true
                    generatedUrl = ""
                    scope.launch {
                        try {
                            generatedUrl = ExportRepository.generateExport(buildRequest())
                            // The owner is read after the request returns and is stored next to
                            // the URL, so the saver gets both together. It falls back to 0 when no
                            // user is signed in.
                            generatedOwnerId = AuthManager.currentUserFlow.value?.id ?: 0
                        } catch (e: Exception) {
                            // The exception's own message is preferred. The localized fallback is
                            // used only when that message is null.
                            snackMsg = e.message ?: s.exportFailed()
                        } finally {
                            isGenerating = false
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(50.dp),
                enabled = !isGenerating && !exportSaver.isSaving,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = titleColor)
            ) {
                if (isGenerating) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(8.dp))
                    Text(s.generatingExport())
                } else {
                    Text(s.generateExport())
                }
            }

            // ─── 导出结果 ────────────────
            if (generatedUrl.isNotBlank()) {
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
                        Text(text = generatedUrl, fontSize = 12.sp, color = labelColor)
                        Spacer(Modifier.height(12.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // This uses the same guard as the generate button, so saving and
                            // generating never run at the same time from this screen.
                            Button(
                                onClick = { exportSaver.save() },
                                enabled = !isGenerating && !exportSaver.isSaving,
                                colors = ButtonDefaults.buttonColors(containerColor = titleColor)
                            ) {
                                Text(s.saveToFile())
                            }
                            OutlinedButton(onClick = {
                                val clipboard =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("url", generatedUrl))
                                snackMsg = s.linkCopied()
                            }) {
                                Text(s.copyLink())
                            }
                        }
                        // The owner id is reset together with the URL, so no owner remains without
                        // a link.
                        TextButton(onClick = {
                            generatedUrl = ""
                            generatedOwnerId = 0
                        }) {
                            Text(text = s.clearResult(), color = titleColor)
                        }
                    }
                }
            }

            Spacer(Modifier.height(Dimens.bottomSpacing))
        }
    }
}

// ═══════════════════════════════════════════════════════════════
// 条件标签与输入框
// ═══════════════════════════════════════════════════════════════

@Composable
private fun ToggleChip(text: String) {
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

@Composable
private fun InfoLabel(
    label: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    icon: ImageVector
) {
    Text(
        text = label,
        color = labelColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium
    )
    Spacer(Modifier.height(6.dp))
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
                // Clearing goes through the caller's onValueChange, so it also drops the generated
                // URL just like typing does.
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
