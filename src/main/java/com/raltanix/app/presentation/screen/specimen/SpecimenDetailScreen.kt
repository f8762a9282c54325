package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.remote.AuthManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.zIndex
import androidx.compose.material3.IconButton
import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.HistoryChange
import app.model.Specimen
import app.model.SpecimenHistory
import kotlinx.coroutines.launch

// 中文字段名映射
val fieldLabels = mapOf(
    "chinese_name" to "中文名",
    "latin_name" to "拉丁名",
    "family_chinese_name" to "科（中文）",
    "family_latin_name" to "科（拉丁）",
    "order_chinese_name" to "目（中文）",
    "order_latin_name" to "目（拉丁）",
    "habitat" to "生境",
    "substrate" to "基物",
    "habit" to "习性",
    "value" to "价值",
    "description" to "详细描述",
    "notes" to "备注",
    "collect_location" to "采集地点",
    "collect_date" to "采集日期",
    "collector_name" to "采集人",
    "latitude" to "纬度",
    "longitude" to "经度"
)

// ===== 纠错弹窗 =====

@Composable
fun CorrectionDialog(
    specimenId: Int, specimenCode: String, chineseName: String, latinName: String,
    onDismiss: () -> Unit, onSuccess: () -> Unit,
) {
    // The input holders are remembered inside this composable. When the caller stops composing the
    // dialog they are discarded, so the next opening starts with empty fields and no error.
    val inputChineseName = remember { mutableStateOf("") }
    val inputLatinName = remember { mutableStateOf("") }
    val inputOther = remember { mutableStateOf("") }
    val submitError = remember { mutableStateOf<String?>(null) }
    val isSubmitting = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Recomputed on every recomposition from the three inputs. It becomes true as soon as any one
    // field holds a non-whitespace character, for example when only the notes field is filled.
    val hasInput = inputChineseName.value.isNotBlank() || inputLatinName.value.isNotBlank() || inputOther.value.isNotBlank()

    // Dismissing by back press or an outside tap only calls onDismiss; the caller decides whether
    // the dialog stays composed.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.cardSurface),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {
            // All state holders, the coroutine scope and both callbacks are passed down, so the
            // content composable reads and writes the same state this function created.
            SpecimenInfoCorrectionContent(specimenCode, chineseName, latinName, inputChineseName, inputLatinName, inputOther,
                submitError, onDismiss, hasInput, scope, isSubmitting, specimenId, onSuccess)
        }
    }
}

// ===== 之前修改历史条目 =====

@Composable
fun ChangeItem(field: String, change: HistoryChange) {
    // An unknown field key falls back to the raw key, so a field missing from fieldLabels still
    // shows up, just untranslated.
    val label = fieldLabels[field] ?: field
    // Null old or new values become empty strings, and blank ones hide their row. A field set for
    // the first time shows only the new line, and a cleared field shows only the old line.
    val oldValue = change.old ?: ""
    val newValue = change.new ?: ""
    Column {
        Text(text = label, color = ThemeColors.primaryText, fontSize = 11.sp)
        if (oldValue.isNotBlank()) {
            Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "旧：", color = ThemeColors.error, fontSize = 12.sp)
                Text(text = oldValue, color = ThemeColors.secondaryText, fontSize = 12.sp)
            }
        }
        if (newValue.isNotBlank()) {
            Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "新：", color = ThemeColors.accent, fontSize = 12.sp)
                Text(text = newValue, color = ThemeColors.secondaryText, fontSize = 12.sp)
            }
        }
    }
}

// ===== 主页面 =====

@Composable
fun SpecimenDetailScreen(
    navController: NavController,
    specimenId: Int,
    modifier: Modifier = Modifier,
    initialShowHistory: Boolean = false,
) {
    // State lives in separate remembered holders, and every effect and dialog below reads and
    // writes these same instances.
    val specimen = remember { mutableStateOf<Specimen?>(null) }
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf("") }
    val showErrorDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val selectedImageIndex = remember { mutableIntStateOf(0) }
    val successMsg = remember { mutableStateOf("") }
    val historyList = remember { mutableStateOf<List<SpecimenHistory>>(emptyList()) }
    val historyLoading = remember { mutableStateOf(false) }
    // Starts as public until a load succeeds, so the screen is treated as external while loading
    // and after a failed load.
    val accessLevel = remember { mutableStateOf("public") }
    val previewImageUrl = remember { mutableStateOf<String?>(null) }
    // initialShowHistory is read only on the first composition; later changes to the argument do
    // not reset this flag.
    val showHistory = remember { mutableStateOf(initialShowHistory) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Derived on every recomposition; it is true only when the server reported exactly the
    // internal level.
    val isInternal = accessLevel.value == "internal"

    // 设置状态栏颜色并使用深色状态栏图标
    DisposableEffect(Unit) {
        // The context is cast to Activity, and the window changes are skipped when it is not one.
        val activity = context as? Activity
        if (activity != null) {
            activity.window.statusBarColor = ThemeColors.statusBar.toArgb()
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        // Only the icon appearance is reset on leave; the status bar colour set above stays on the
        // window.
        onDispose {
            (context as? Activity)?.let {
                WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars = false
            }
        }
    }

    // 根据权限管理FLAG_SECURE
    // 仅外部用户开启截屏保护，内部用户允许截屏
    DisposableEffect(isInternal) {
        // Keyed on isInternal. When a load flips the level to internal, this effect is disposed,
        // which clears the flag, and then rerun, which clears it again; an external result keeps
        // the flag set.
        val activity = context as? Activity
        if (!isInternal) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Clearing on dispose keeps screenshot blocking from outliving this screen in the same
        // window.
        onDispose { (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    LaunchedEffect(specimenId) {
        // Ids of zero or below are rejected before any request. The effect returns with loading
        // off and the message set, so the error branch renders.
        if (specimenId <= 0) {
            isLoading.value = false
            errorMessage.value = "无效的标本ID（可能是本地待同步数据，请联网后从列表页查看）"
            return@LaunchedEffect
        }
        isLoading.value = true
        // The message is cleared before the request so that an earlier error does not mask a fresh
        // load when specimenId changes.
        errorMessage.value = ""
        try {
            val service = ApiClient.apiService
            // The id is sent together with a no-cache directive string for this call.
            val response = service.getSpecimenWithCacheControl(
                specimenId, "no-cache, no-store, must-revalidate"
            )
            val body = response.body()
            // A record is accepted only when the HTTP call succeeded, a body was parsed, its
            // success flag is true and data is present.
            if (response.isSuccessful && body != null && body.success && body.data != null) {
                specimen.value = body.data
                // A missing access level counts as public. Resetting the image index keeps it in
                // range for the new record's images.
                accessLevel.value = body.accessLevel ?: "public"
                selectedImageIndex.intValue = 0
            } else if (!response.isSuccessful) {
                errorMessage.value = "加载失败：${response.code()} ${response.message()}"
            } else {
                errorMessage.value = body?.message ?: "加载失败：数据为空"
            }
        } catch (e: Exception) {
            // Any Exception becomes the on-screen message, and a null exception message is
            // replaced with a fixed unknown-error text.
            errorMessage.value = "网络错误：${e.message ?: "未知错误"}"
        }
        // Reached after both the success path and the catch path, so the spinner gives way to the
        // error or content branch.
        isLoading.value = false
    }

    // Keyed on the message text: a new non-empty message starts a snackbar, and clearing it
    // afterwards restarts the effect with an empty key that does nothing. A different message
    // arriving while a snackbar is shown cancels this run, which also dismisses the snackbar, and
    // starts over with the new text.
    LaunchedEffect(successMsg.value) {
        if (successMsg.value.isNotEmpty()) {
            snackbarHostState.showSnackbar(successMsg.value)
            // Clearing lets the same text be shown again later, since setting an equal value would
            // not change the key.
            successMsg.value = ""
        }
    }

    // 内部用户加载修改历史
    LaunchedEffect(specimenId, isInternal) {
        // Skipped for external users, for invalid ids, while a fetch is in flight, or once entries
        // exist. An empty or failed result leaves the list empty, so a later key change fetches
        // again.
        if (!isInternal || historyList.value.isNotEmpty() || historyLoading.value || specimenId <= 0) return@LaunchedEffect
        historyLoading.value = true
        // The fetch runs in the screen's remembered scope rather than the effect's own, so a
        // change of specimenId or isInternal does not cancel it; it ends only with the screen.
        scope.launch {
            try {
                val service = ApiClient.apiService
                // Only the first page, with 20 entries, is requested.
                val response = service.getSpecimenHistory(specimenId, 1, 20)
                val body = response.body()
                if (response.isSuccessful && body != null && body.success) {
                    historyList.value = body.data?.items ?: emptyList()
                }
            } catch (_: Exception) {}
            // Failures are swallowed, so loading is reset here on both outcomes and the history
            // stays empty without any message.
            historyLoading.value = false
        }
    }

    // 纠错弹窗
    if (showErrorDialog.value && specimen.value != null) {
        // A null code or name becomes an empty string before reaching the dialog.
        val name = specimen.value!!.codeValue ?: ""
        val cname = specimen.value!!.chineseName ?: ""
        val lname = specimen.value!!.latinNameValue ?: ""
        // Success closes the dialog and routes the thank-you text through successMsg, so the
        // snackbar effect above shows it.
        CorrectionDialog(
            specimenId = specimenId,
            specimenCode = name,
            chineseName = cname,
            latinName = lname,
            onDismiss = { showErrorDialog.value = false },
            onSuccess = {
                showErrorDialog.value = false
                successMsg.value = "纠错已提交，感谢您的反馈！"
            },
        )
    }

    // 删除确认
    if (showDeleteDialog.value && specimen.value != null) {
        // Composed only while the flag is set and a record is loaded. The confirm action receives
        // the scope, the flag, the id, navController and successMsg, so it can act and report
        // through the same state.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = deleteConfirmText,
            text = {
                Text(
                    "删除后将无法恢复。标本编号：${specimen.value?.codeValue ?: "—"}",
                    color = ThemeColors.primaryText,
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                )
            },
            confirmButton = {
                TextButton(onClick = specimenDeleteConfirm(scope, showDeleteDialog, specimenId, navController, successMsg), content = confirmDeleteButton)
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }, content = cancelDialogButton) },
            shape = RoundedCornerShape(16.dp),
            containerColor = ThemeColors.surface,
        )
    }

    // 预览图
    previewImageUrl.value?.let { url ->
        Dialog(onDismissRequest = { previewImageUrl.value = null }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // Tapping anywhere on the backdrop, close icon included, clears the URL and so removes
            // the dialog; the icon box has no click handler of its own.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeColors.background)
                    .clickable { previewImageUrl.value = null }
            ) {
                // Fit scaling keeps the whole photo visible at full width, centred vertically.
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .statusBarsPadding()
                        .padding(12.dp)
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.overlay),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Default.Close,
                        contentDescription = "关闭",
                        modifier = Modifier.size(18.dp),
                        tint = ThemeColors.cardSurface,
                    )
                }
                // 外部用户显示版权提示
                if (!isInternal) {
                    // The notice needs both an external viewer and a non-blank collector name;
                    // without a name nothing is drawn.
                    val copyrightOwner = specimen.value?.collectorName ?: ""
                    if (copyrightOwner.isNotBlank()) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .navigationBarsPadding()
                                .padding(20.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = "© 版权归 $copyrightOwner 所有，未经许可不得擅自使用",
                                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(ThemeColors.overlay),
                                color = ThemeColors.overlayText,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }

    // Insets are limited to the navigation bars, so content can extend under the status bar; the
    // resulting padding values are applied in each branch.
    Scaffold(
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.surface,
        contentWindowInsets = WindowInsets.navigationBars,
    ) { paddingValues ->
        when {
            // Branch order matters: loading wins over an error, and an error wins over a record.
            // When none of them is true, the body stays empty.
            isLoading.value -> {
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = ThemeColors.accent)
                }
            }
            errorMessage.value.isNotEmpty() -> {
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                    Text(errorMessage.value, color = ThemeColors.error)
                }
            }
            specimen.value != null -> {
                // The non-null check in this branch's condition makes this assertion hold within
                // the same composition.
                val current = specimen.value!!
                val images = current.images ?: emptyList()
                val copyrightOwner = current.collectorName ?: ""
                // The owner opens the delete dialog from the icon above the photo.
                if (current.userId != null && current.userId == AuthManager.user?.id) {
                    // The button appears only when the record has a user id equal to the signed-in
                    // user's id; a null on either side hides it. zIndex 1 draws it over the
                    // LazyColumn composed after it.
                    IconButton({ showDeleteDialog.value = true }, Modifier.zIndex(1f).padding(paddingValues).statusBarsPadding()
                        .padding(start = 48.dp)) { DeleteSpecimenLabel(current) }
                }
                LazyColumn(
                    modifier = modifier.fillMaxSize().padding(paddingValues),
                    contentPadding = PaddingValues(bottom = Dimens.bottomContentPadding),
                ) {
                    // SpecimenDetailContent returns a function over the list scope, which is
                    // invoked here with the LazyColumn's scope so its items are added to this
                    // list. isPublicView is simply the negation of isInternal.
                    SpecimenDetailContent(
                        images = images,
                        s = current,
                        isInternal = isInternal,
                        collectorName = copyrightOwner,
                        selectedImageIndex = selectedImageIndex,
                        previewImageUrl = previewImageUrl,
                        navController = navController,
                        identState = current.identifyStatus,
                        isPublicView = !isInternal,
                        showErrorDialog = showErrorDialog,
                        showHistory = showHistory,
                        id = specimenId,
                        scope = scope,
                        historyLoading = historyLoading,
                        historyList = historyList,
                        successMsg = successMsg,
                    )(this)
                }
            }
        }
    }
}

/**
 * Shows the name in a small 24 dp badge, with the Chinese and Latin names stacked to its right. A
 * blank name line is left out, so with both blank only the badge remains.
 */
@Composable
fun NameHeader(name: String, chineseName: String, latinName: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(ThemeColors.cardSurface),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = name,
                color = ThemeColors.accent,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            if (chineseName.isNotBlank()) {
                Text(
                    text = chineseName,
                    color = ThemeColors.secondaryText,
                    fontSize = 14.sp,
                )
            }
            if (latinName.isNotBlank()) {
                Text(
                    text = latinName,
                    color = ThemeColors.primaryText,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                )
            }
        }
    }
}

@Composable
fun HistoryEntry(history: SpecimenHistory, showChanges: Boolean = false) {
    // A null change map counts as empty, which makes changeCount zero.
    val changes = history.changes ?: emptyMap()
    val changeCount = changes.size
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeColors.cardSurface)
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = history.editor ?: "未知用户",
                color = ThemeColors.secondaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = history.editedAt ?: "",
                color = ThemeColors.primaryText,
                fontSize = 11.sp,
            )
        }
        // With showChanges true, only a count line is drawn; three changed fields read as a count
        // of 3, and the field-by-field list is not shown. Otherwise each change is listed under a
        // divider, or a no-changes line appears when the map is empty.
        if (showChanges) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "共修改 $changeCount 项内容",
                color = ThemeColors.accent,
                fontSize = 12.sp,
            )
        } else if (changeCount > 0) {
            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(
                color = ThemeColors.divider,
                thickness = 0.5.dp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Spacing goes before every item except the first, so gaps appear only between
            // entries.
            changes.entries.forEachIndexed { index, (field, change) ->
                if (index > 0) Spacer(modifier = Modifier.height(6.dp))
                ChangeItem(field, change)
            }
        } else {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "无具体变更内容",
                color = ThemeColors.primaryText,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * The label column is fixed at 56 dp so values line up across rows. The value takes the remaining
 * width through weight and wraps inside it.
 */
@Composable
fun LabeledValue(label: String, value: String) {
    Row {
        Text(
            text = label,
            color = ThemeColors.primaryText,
            fontSize = 12.sp,
            modifier = Modifier.width(56.dp),
        )
        Text(
            text = value,
            color = ThemeColors.secondaryText,
            fontSize = 13.sp,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * The title takes the free width through weight, which pushes the optional action to the end of
 * the header row; with no action, the title spans the row.
 */
@Composable
fun SectionCard(title: String, action: (@Composable () -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.cardSurface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(text = title, color = ThemeColors.primaryText, fontSize = 13.sp, modifier = Modifier.weight(1f))
                action?.invoke()
            }
            Spacer(modifier = Modifier.height(8.dp))
            content()
        }
    }
}

/**
 * 简化地址显示：截取到省、市、区县一级。
 */
fun simplifyLocation(location: String): String {
    // Blank input is returned unchanged. The steps then run in order: an optional trim of trailing
    // text that ends in 市, then a municipality rule, then province, city and county matching.
    if (location.isBlank()) return location
    var address = location
    // 直辖市：北京/上海/天津/重庆 → 市+区县
    val directCities = listOf("北京市", "上海市", "天津市", "重庆市")
    // 以"市"结尾时，若最后出现的下级区划之后以"市"结尾，截到该下级区划
    if (address.endsWith("市")) {
        // When no suffix past position 0 is followed by text ending in 市, nothing is cut. For
        // example, "江苏省苏州市昆山市" passes unchanged into the later steps, which reduce it to "江苏省苏州市".
        val districts = listOf("县", "乡", "镇", "旗", "区")
        for (d in districts) {
            val idx = address.lastIndexOf(d)
            // A 区 that belongs to 自治区 or 地区 is not a county level and is skipped. Otherwise the
            // first suffix in list order that occurs past position 0 decides the cut, not the one
            // closest to the end. Example: "浙江省杭州市余杭区临平市" has no 县/乡/镇/旗, so it is cut
            // after 区 to "浙江省杭州市余杭区".
            val partOfRegion = d == "区" && (address.startsWith("自治区", idx - 2) || address.startsWith("地区", idx - 1))
            // idx > 0 rules out both a missing suffix (-1) and a suffix at the very start.
            if (idx > 0 && !partOfRegion && address.substring(idx).endsWith("市")) {
                // idx位置是下级区划的起始，截到idx+下级区划长度
                val end = idx + d.length
                // The cut keeps the suffix character itself, and the loop stops so later suffixes
                // are not tried.
                address = address.substring(0, end)
                break
            }
        }
    }
    // A municipality prefix ends processing here, since every path through this block returns.
    for (dc in directCities) {
        if (address.startsWith(dc)) {
            val rest = address.substringAfter(dc)
            if (rest.isNotEmpty()) {
                // A district that is the last character loses its suffix. "北京市朝阳区" becomes
                // "北京市朝阳", "北京市海淀区中关村" becomes "北京市海淀区", and a bare "上海市" is returned as is.
                if (rest.endsWith("县") || rest.endsWith("区") || rest.endsWith("旗")) {
                    // 去掉末尾的区划字
                    return dc + rest.substring(0, rest.length - 1)
                }
                // When no district character sits at the end, the earliest 县, 区 or 旗 in the rest
                // decides the cut, keeping that character. A rest with none of them returns only
                // the municipality, so "重庆市解放碑步行街" becomes "重庆市".
                val cut = listOf("县", "区", "旗").map { rest.indexOf(it) }.filter { it >= 0 }.minOrNull()
                if (cut != null) return dc + rest.substring(0, cut + 1)
                return dc
            }
            return dc
        }
    }
    // 普通省市：省/自治区 + 市/地区/盟/自治州 + 区县
    // 第一步：找省或自治区
    val provinceSuffixes = listOf("省", "自治区")
    // 省 is tried before 自治区, and the first occurrence of the suffix ends the province part.
    // Without either, the address from the first step is returned as it stands.
    var provEnd = -1; var prov = ""
    for (s in provinceSuffixes) {
        val idx = address.indexOf(s)
        if (idx != -1) { provEnd = idx + s.length; prov = address.substring(0, provEnd); break }
    }
    if (provEnd == -1) return address
    // All later indices are relative to rest, and the province prefix is prepended again on
    // return.
    val rest = address.substring(provEnd)
    // 第二步：找自治州/地区/盟/市
    val citySuffixes = listOf("自治州", "地区", "盟", "市")
    var cityEnd = -1; var city = ""
    // Suffixes are tried in list order, and the first one found anywhere in rest wins, not the one
    // at the earliest position. For example, "云南省大理白族自治州大理市" matches 自治州, so city becomes
    // "大理白族自治州", and with no county the result is "云南省大理白族自治州".
    for (s in citySuffixes) {
        val idx = rest.indexOf(s)
        if (idx != -1) { cityEnd = idx + s.length; city = rest.substring(0, cityEnd); break }
    }
    // 第三步：找区县
    val countySuffixes = listOf("县", "区", "旗")
    var countyEnd = 0
    for (s in countySuffixes) {
        // The county search starts after the city part, or at 0 when no city was found. 县 is tried
        // before 区 and 旗 regardless of position, so "湖南省长沙市岳麓区某县路" is kept up to 县 and yields
        // "湖南省长沙市岳麓区某县".
        val idx = rest.indexOf(s, maxOf(cityEnd, 0))
        if (idx != -1) { countyEnd = idx + s.length; break }
    }
    // The county slice starts at index 0 of rest, so it already contains the city part. The city
    // alone is used only when no county matched, and the province alone when neither did.
    return if (countyEnd > 0) prov + rest.substring(0, countyEnd)
    else if (cityEnd > 0) prov + city
    else prov
}

/** Deletes the specimen on the server; on success the list learns its id and the page closes. */
internal suspend fun deleteSpecimen(specimenId: Int, navController: NavController, successMsg: MutableState<String>) {
    // Failures reuse successMsg, so the screen's snackbar effect shows them like any other
    // message.
    try {
        val service = ApiClient.apiService
        val resp = service.deleteSpecimen(specimenId)
        val body = resp.body()
        if (resp.isSuccessful && body != null && body.success) {
            // The id is written into the previous back stack entry's saved state before popping,
            // so that entry can read it when it becomes current again. With no previous entry
            // nothing is written, but the pop still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("specimen_deleted_id", specimenId)
            navController.popBackStack()
        } else {
            // An HTTP error, or a body that reports failure, shows the server message or a fixed
            // deletion-failed text.
            successMsg.value = body?.message ?: "删除失败"
        }
    } catch (e: Exception) { successMsg.value = "网络错误：${e.message}" }
}
