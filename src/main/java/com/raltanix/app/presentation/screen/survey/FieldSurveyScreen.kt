/*
 * Shows the signed-in user's stored field surveys and lets the user start, view, pause, rename and
 * delete them. The list comes from a database flow filtered by user id. The first survey that is
 * ACTIVE or PAUSED becomes the current survey, and all the others form the history. Dialogs open
 * whenever their remembered state is set: the start flag, the delete target or the rename target.
 * Location tracking runs in a foreground service. It starts at once if fine location is already
 * granted. Otherwise it starts after the permission launcher returns, and the survey uuid is held
 * in state between the request and the result.
 */
package com.raltanix.app.presentation.screen.survey

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.raltanix.app.R
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.service.FieldSurveyTrackingService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@Composable
fun FieldSurveyScreen(navController: NavController) {
    val context = LocalContext.current
    // Remembered so every recomposition reuses one repository instead of building a new one from
    // the context.
    val repository = remember { FieldSurveyRepository(context) }
    val user = AuthManager.user
    // With no signed-in user, the screen collects a flow that emits one empty list, so it always
    // shows the empty state.
    val surveysFlow = if (user != null) repository.dao.observeByUser(user.id) else flowOf(emptyList<PendingFieldSurvey>())
    // The initial empty list means the empty state is drawn until the database emits its first
    // value.
    val surveys by surveysFlow.collectAsState(initial = emptyList())
    // Only the first ACTIVE or PAUSED survey in flow order counts as current. For example, if both
    // the first and third items are ACTIVE, the third is rendered as history.
    val activeSurvey = surveys.firstOrNull { survey -> survey.status == "ACTIVE" || survey.status == "PAUSED" }
    // With no current survey the comparison is against null, so every survey with a non-null
    // clientUuid stays in history.
    val historySurveys = surveys.filter { it.clientUuid != activeSurvey?.clientUuid }
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // The MutableState objects are kept next to the delegated vars because the objects themselves
    // are handed to TopBarStartButton and SurveyListContent, which can set them.
    val showStartState = remember { mutableStateOf(false) }
    var showStartDialog by showStartState
    val deleteTarget = remember { mutableStateOf<PendingFieldSurvey?>(null) }
    var surveyToDelete by deleteTarget
    val renameTarget = remember { mutableStateOf<PendingFieldSurvey?>(null) }
    var surveyToEdit by renameTarget
    // Carries the uuid of the survey that is waiting for a permission answer, from
    // requestStartTracking to the launcher callback below.
    val pendingTrackingSurveyUuid = remember { mutableStateOf<String?>(null) }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val granted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val uuid = pendingTrackingSurveyUuid.value
        // A grant that arrives with no pending uuid also falls through to the snackbar branch.
        if (granted && uuid != null) {
            ContextCompat.startForegroundService(context, FieldSurveyTrackingService.TrackingIntentFactory.create(context, uuid))
        } else {
            scope.launch { snackbar.showSnackbar("未获得定位权限") }
        }
        // Cleared after every result, so a later grant cannot start tracking for an earlier
        // survey.
        pendingTrackingSurveyUuid.value = null
    }

    // Keyed on the current uuid and status, so this reruns when the current survey changes or
    // moves between ACTIVE and PAUSED. It also runs on first composition, so opening the screen
    // with an ACTIVE survey starts the service again.
    LaunchedEffect(activeSurvey?.clientUuid, activeSurvey?.status) {
        if (activeSurvey?.status == "ACTIVE") {
            val uuid = activeSurvey.clientUuid
            // Unlike requestStartTracking, this path never prompts; without fine location it does
            // nothing.
            val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            if (fine == PackageManager.PERMISSION_GRANTED) {
                // The uuid is written to the "field_survey_session" preferences under
                // "active_uuid" before the service starts. apply() commits the write
                // asynchronously.
                context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE)
                    .edit()
                    .putString("active_uuid", uuid)
                    .apply()
                ContextCompat.startForegroundService(context, FieldSurveyTrackingService.TrackingIntentFactory.create(context, uuid))
            }
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = "采集记录",
                onBack = { navController.navigateUp() },
                actionContent = { TopBarStartButton(showStartState, activeSurvey).invoke(this) },
            )
        },
        snackbarHost = { AppSnackbarHost(snackbar) },
        containerColor = ThemeColors.Background,
    ) { padding ->
        if (surveys.isEmpty()) {
            // This branch also covers the signed-out case, since that flow only ever yields an
            // empty list.
            Box(modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(24.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.size(34.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                    Text(
                        "还没有采集记录",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // Sets the same flag that TopBarStartButton receives, and that flag opens
                    // StartFieldSurveyDialog below.
                    Button(onClick = { showStartDialog = true }) { Text("开始采集") }
                }
            }
        } else {
            // Because background comes before padding(padding), the background fills the whole
            // area, including the Scaffold insets.
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(ThemeColors.Background).padding(padding),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = Dimens.ListBottomPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The active survey's card (pause, resume and finish go to the tracking service),
                // then the history, which excludes it so it never appears twice.
                SurveyListContent(
                    activeSurvey, historySurveys, navController, deleteTarget, context, scope, snackbar,
                    repository, permissionLauncher, pendingTrackingSurveyUuid, renameTarget,
                ).invoke(this)
            }
        }
    }

    // The dialog leaves composition when the flag is cleared, so its fields start from their
    // defaults each time it opens.
    if (showStartDialog) {
        StartFieldSurveyDialog(
            onDismiss = { showStartDialog = false },
            onStart = { title, notes ->
                showStartDialog = false
                scope.launch {
                    // Tracking is requested only after the survey is created; a failure shows as a
                    // snackbar and requests nothing.
                    saveFieldSurveyCoroutine(repository, title, notes, context, snackbar, permissionLauncher, pendingTrackingSurveyUuid)
                }
            },
        )
    }

    // The delete dialog shows while a target is set. Outside taps and the cancel button clear the
    // target to close it.
    surveyToDelete?.let { survey ->
        AlertDialog(
            onDismissRequest = { surveyToDelete = null },
            title = { Text("删除采集点") },
            text = { Text("确定要删除这条采集记录吗？") },
            confirmButton = {
                Button(
                    onClick = DeleteSurveyClickAction(scope, deleteTarget, repository, survey, context, snackbar),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Danger),
                ) { Text("删除") }
            },
            dismissButton = { TextButton(onClick = { surveyToDelete = null }) { Text("取消") } },
        )
    }

    // The field is prefilled with the formatted title, not the stored one. For example, a stored
    // "未命名调查" appears as "今日采集", and saving without edits passes "今日采集" to rename.
    surveyToEdit?.let { survey ->
        FieldSurveyTitleDialog(
            initialTitle = formatSurveyTitle(survey.title, survey.startedAtEpochMillis),
            onDismiss = { surveyToEdit = null },
            onConfirm = { title ->
                surveyToEdit = null
                scope.launch {
                    repository.rename(survey, title)
                    // The snackbar waits for rename to return, so it appears only after the rename
                    // call has finished.
                    snackbar.showSnackbar("已修改采集名称")
                }
            },
        )
    }
}

/**
 * A single-field dialog for renaming a survey. It reports the edited text through onConfirm and
 * leaves saving to the caller.
 */
@Composable
fun FieldSurveyTitleDialog(
    initialTitle: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Keyed on initialTitle, so opening the dialog for a survey with a different title resets the
    // field. Edits survive recomposition while the key stays the same.
    var title by remember(initialTitle) { mutableStateOf(initialTitle) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("修改采集名称") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The hint says the name applies only to the on-device list and that the remote
                // name of an already synced survey does not change.
                Text(
                    "名称用于本机列表；已同步调查的远端名称不会随之改变。",
                    color = ThemeColors.Secondary,
                    fontSize = 13.sp,
                )
                // The text is passed to onConfirm as typed, untrimmed. Save stays disabled while
                // it is blank, and whitespace only counts as blank.
                OutlinedTextField(
                    value = title,
                    onValueChange = { title = it },
                    label = { Text("采集名称") },
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { onConfirm(title) },
                enabled = title.isNotBlank(),
            ) { Text("保存") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/**
 * Collects a title and notes for a new survey. Notes may be empty, but the title must not be
 * blank.
 */
@Composable
fun StartFieldSurveyDialog(
    onDismiss: () -> Unit,
    onStart: (String, String) -> Unit,
) {
    // Unkeyed remember: the values last only while the dialog is shown, and each opening starts
    // again from the default title and empty notes.
    var title by remember { mutableStateOf("今日采集") }
    var notes by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("开始采集") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text("采集名称") }, singleLine = true)
                OutlinedTextField(value = notes, onValueChange = { notes = it }, label = { Text("备注") }, minLines = 2)
            }
        },
        confirmButton = { Button(onClick = { onStart(title, notes) }, enabled = title.isNotBlank()) { Text("开始") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/**
 * A 30dp touch target around a 16dp icon tinted by the caller. The description is given to
 * accessibility services.
 */
@Composable
fun IconActionButton(
    iconRes: Int,
    contentDescription: String,
    tint: Color,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = Modifier.size(30.dp)) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
    }
}

// Starts location tracking right away when permitted, otherwise remembers the survey and asks for permission.
fun requestStartTracking(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    pendingTrackingSurveyUuid: MutableState<String?>,
    uuid: String,
) {
    // The permission is checked on every call, so a grant made earlier outside the app is picked
    // up without a prompt.
    val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    if (fine == PackageManager.PERMISSION_GRANTED) {
        ContextCompat.startForegroundService(context, FieldSurveyTrackingService.TrackingIntentFactory.create(context, uuid))
    } else {
        // Stored before launching the request, because the launcher callback reads the uuid from
        // this state, not from an argument.
        pendingTrackingSurveyUuid.value = uuid
        // Both fine and coarse location are requested, but the callback starts tracking only when
        // fine location is granted.
        permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }
}

/**
 * The edit and delete icon pair shared by SurveyCard and SurveyHistoryCard.
 */
@Composable
fun SurveyActions(onEdit: () -> Unit, onDelete: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        IconActionButton(
            iconRes = R.drawable.ic_pen,
            contentDescription = "修改采集名称",
            tint = ThemeColors.Primary,
            onClick = onEdit,
        )
        IconActionButton(
            iconRes = R.drawable.ic_trash,
            contentDescription = "删除采集点",
            tint = ThemeColors.Danger,
            onClick = onDelete,
        )
    }
}

/**
 * The card for the current survey. Its status string decides the controls: ACTIVE offers pause,
 * PAUSED offers resume, and any other status offers neither. Tapping the card calls onView.
 */
@Composable
fun SurveyCard(
    survey: PendingFieldSurvey,
    onView: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onFinish: () -> Unit,
) {
    val isActive = survey.status == "ACTIVE"
    val isPaused = survey.status == "PAUSED"
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = "查看采集点", onClick = onView),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SurveyTitleLine(survey)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Any status other than ACTIVE or PAUSED is labelled as ended.
                Text(if (isActive) "进行中" else if (isPaused) "已暂停" else "已结束")
                Spacer(Modifier.width(8.dp))
                if (isActive) {
                    TextButton(onClick = onPause) { Text("暂停") }
                } else if (isPaused) {
                    TextButton(onClick = onResume) { Text("继续") }
                }
                // The finish button is drawn for every status, unlike pause and resume.
                TextButton(onClick = onFinish) { Text("结束") }
                SurveyActions(onEdit = onEdit, onDelete = onDelete)
            }
        }
    }
}

/**
 * The history card has no status label and no pause, resume or finish controls, only the title
 * line and the edit and delete actions.
 */
@Composable
fun SurveyHistoryCard(survey: PendingFieldSurvey, onView: () -> Unit, onDelete: () -> Unit, onEdit: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = "查看采集点", onClick = onView),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.Surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SurveyTitleLine(survey)
            SurveyActions(onEdit = onEdit, onDelete = onDelete)
        }
    }
}

/**
 * Renders the formatted title on one ellipsized line, then the start day and event count on a
 * second line.
 */
@Composable
fun SurveyTitleLine(survey: PendingFieldSurvey, modifier: Modifier = Modifier) {
    val displayTitle = formatSurveyTitle(survey.title, survey.startedAtEpochMillis)

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = displayTitle,
            color = ThemeColors.Text,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        // The day is formatted as MM-dd in the default locale, so the year is not shown. For
        // example, an eventCount of 3 appends " · 3份".
        Text(
            text = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(survey.startedAtEpochMillis)) +
                " · ${survey.eventCount}份",
            color = ThemeColors.Secondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

// Generic titles fall back to the default name; a trailing start date is stripped from the stored title.
fun formatSurveyTitle(title: String, startedAtEpochMillis: Long): String {
    val locale = Locale.getDefault()
    // Trimmed first, so a title of only spaces counts as empty and gets the default name.
    val cleaned = title.trim()
    // These fixed strings count as generic: two forms of an ellipsis and "未命名调查".
    val genericTitles = setOf("...", "…", "未命名调查")
    return if (cleaned.isEmpty() || cleaned in genericTitles) {
        "今日采集"
    } else {
        // The suffix is a space plus the survey's own start day in yyyy-MM-dd form, using the
        // default locale. If that day is D, "东区 D" becomes "东区". A date other than the start day
        // is kept. The match is on the trimmed title, so the suffix must end the text exactly.
        cleaned.removeSuffix(" " + SimpleDateFormat("yyyy-MM-dd", locale).format(Date(startedAtEpochMillis))).trim().let { value ->
            if (value == "今日采集路线") "今日采集" else value.ifEmpty { cleaned }
        }
    }
}
