/*
 * Shows the detail screen for one survey, found by clientUuid among the current user's surveys,
 * together with its recorded track. The user's survey list and the stored track points come from
 * repository flows as Compose state. The points go through buildTrackResult, which decides which
 * points are accepted and splits them into segments; the screen derives status counts, the
 * accepted stored points and drawable coordinates from that result. A status card, the track list
 * section and the schematic TrackPreviewCard show those values. The top bar actions, the confirm
 * dialog, DeleteConfirmAction and DeleteButtonLabel share the remembered MutableState holders for
 * the delete flow, so a change made by one shows up in all of them.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltanix.app.data.local.PendingSurveyTrackPoint
import com.raltanix.app.data.location.FixStatus
import com.raltanix.app.data.location.SegmentKind
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import com.raltanix.app.data.repository.buildTrackResult
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.theme.Dimens
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Internal colours are shared with other files in this package; they are resolved once from
 * ThemeColors when the file is initialised, not per composition.
 */
internal val iconColor = ThemeColors.Icon
internal val textColor = ThemeColors.TextPrimary
private val subtleColor = Color(0xFFE5E7EB)
internal val borderColor = ThemeColors.Border
internal val highlightColor = ThemeColors.Highlight

/**
 * 采集点详情页。
 * 删除位置点成功后返回上一页。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SurveyDetailScreen(
    navController: NavController,
    clientUuid: String
) {
    val context = LocalContext.current
    // The repository is remembered, so recomposition reuses one instance for as long as the screen
    // stays in the composition.
    val repository = remember { FieldSurveyRepository(context) }
    val currentUser = AuthManager.getUser()
    // With no signed-in user, this falls back to a flow of an empty list. survey then stays null,
    // and surveyStatus below defaults to "COMPLETED".
    val surveys by (currentUser?.id?.let { repository.surveyDao.observeSurveys(it) } ?: flowOf(emptyList()))
        .collectAsState(initial = emptyList())
    // The State object is kept as well as its delegated value, so TrackListContent receives the
    // live holder rather than a snapshot.
    val storedPointsState = repository.trackPointDao.observePoints(clientUuid).collectAsState(initial = emptyList())
    val storedPoints by storedPointsState
    val survey = surveys.firstOrNull { it.clientUuid == clientUuid }
    // buildTrackResult runs again only when the stored-point list changes, not on every
    // recomposition caused by the dialog or focus state.
    val result = remember(storedPoints) { buildTrackResult(storedPoints) }
    // These three counts cover every point in the result, rejected ones included, while the lists
    // below use only accepted points.
    val weakPointCount = result.points.count { it.status == FixStatus.WEAK }
    val rejectedPointCount = result.points.count { it.status == FixStatus.REJECTED }
    val pendingPointCount = result.points.count { it.status == FixStatus.PENDING }
    // Distinct segments that contain at least one uncertain relocation.
    val uncertainSegmentCount = result.acceptedPoints
        .filter { it.segmentKind == SegmentKind.UNCERTAIN_RELOCATION }
        .map { it.segmentIndex }
        .toSet()
        .size
    // The clientPointIds of accepted points go into a set, so the filter below checks each stored
    // point by constant-time membership.
    val acceptedIds = remember(result) { result.acceptedPoints.mapTo(LinkedHashSet()) { it.observation.clientPointId } }
    // The filter keeps the stored points in their stored order, which makes points.lastOrNull()
    // the last accepted point in that order.
    val points = remember(storedPoints, acceptedIds) { storedPoints.filter { it.clientPointId in acceptedIds } }
    // Each accepted point becomes a TrackCoordinate that carries its segment index and kind, so
    // the drawer can break or dash the line between segments.
    val coordinates = remember(result) {
        result.acceptedPoints.map {
            TrackCoordinate(
                it.observation.latitude,
                it.observation.longitude,
                it.observation.observedAtEpochMillis,
                it.observation.horizontalAccuracyMeters,
                it.segmentIndex,
                it.segmentKind
            )
        }
    }
    // The overview/latest switch starts on the overview and is shared with TrackListContent as a
    // MutableState.
    val focusOnLatest = remember { mutableStateOf(false) }
    // Each flag is kept both as a MutableState holder and as a delegated var. The holders are what
    // the top bar actions, DeleteConfirmAction and DeleteButtonLabel receive, so their writes
    // reach this screen's reads.
    val showDeleteState = remember { mutableStateOf(false) }
    var showDelete by showDeleteState
    val isDeletingState = remember { mutableStateOf(false) }
    var isDeleting by isDeletingState
    val deleteErrorState = remember { mutableStateOf<String?>(null) }
    var deleteError by deleteErrorState
    val scope = rememberCoroutineScope()
    val latest = points.lastOrNull()
    // A survey that has not been loaded or found is treated as finished: it is not recording, and
    // it gets the completed endpoint label.
    val surveyStatus = survey?.status ?: "COMPLETED"
    // Only "ACTIVE" counts as recording. This switches TrackPreviewCard to its
    // follow-the-newest-point window and shows the recording badge.
    val isRecording = surveyStatus == "ACTIVE"
    val endpointLabel = if (surveyStatus == "COMPLETED") "最后确认采集点" else "最后确认位置"

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SurveyTitleContent(survey)() },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
                actions = { SurveyTopBarActions(isDeletingState, deleteErrorState, showDeleteState).invoke(this) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = Dimens.ScreenBottomPadding
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The status card: recording, paused or finished, with the point count and the latest time.
            item {
                Card(shape = RoundedCornerShape(18.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
                    // The count passed here is the number of accepted stored points, not every
                    // stored point.
                    SurveyStatusCardContent(surveyStatus, points.size, latest, endpointLabel)
                }
            }
            // The summary, the track map (or its empty state), the overview/latest switch, the
            // latest point's details and the stored-point counts.
            TrackListContent(
                coordinates, points, surveyStatus, latest, endpointLabel, isRecording, focusOnLatest,
                weakPointCount, rejectedPointCount, pendingPointCount, uncertainSegmentCount, storedPointsState,
            ).invoke(this)
        }
    }

    // The dialog stays composed only while showDelete is true; whatever sets it is outside this
    // function.
    if (showDelete) {
        AlertDialog(
            onDismissRequest = { if (!isDeleting) showDelete = false },
            confirmButton = {
                // Deletes the survey here and on the server (its specimens and photos stay), then
                // goes back; a failure keeps the dialog open with the error.
                Button(
                    onClick = remember { DeleteConfirmAction(isDeletingState, deleteErrorState, showDeleteState, navController, repository, clientUuid, scope) },
                    enabled = !isDeleting,
                    content = { DeleteButtonLabel(isDeletingState).invoke(this) },
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showDelete = false },
                    enabled = !isDeleting
                ) {
                    Text("取消")
                }
            },
            // The survey itself goes (DeleteConfirmAction), so the dialog asks about the survey.
            title = SurveyComposableSingletons.deleteConfirmText,
            text = {
                Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                    Text(
                        text = "只删除位置点和距离统计，不删除标本、照片或采集记录。需要联网确认。"
                    )
                    // The delegated property is read into a local val, so the null check can
                    // smart-cast it to String.
                    val error = deleteError
                    if (error != null) {
                        Text(
                            text = error,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        )
    }
}

/**
 * This is a fixed 360dp placeholder for a track with no displayable points. hasFix only picks the
 * hint line: true says points will appear after a successful fix, false says the survey recorded
 * no location.
 */
@Composable
internal fun LocationEmptyState(hasFix: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(360.dp)
            .padding(28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(Color.White, RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = iconColor
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "暂时没有可显示的采集点",
            color = textColor,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = if (hasFix) "定位成功后会自动显示。" else "本次采集没有记录到位置。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * This card shows the 1-based index heading and the caller's status text unchanged. The
 * latest-point block appears only when a point is passed in.
 */
@Composable
internal fun PointSummaryCard(
    index: Int,
    status: String,
    point: PendingSurveyTrackPoint?,
    latestLabel: String
) {
    Card(
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Text(
                text = "第 $index 个点",
                style = MaterialTheme.typography.titleSmall,
                color = textColor
            )
            Text(
                text = status,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            point?.let {
                LatestSurveyInfo(point = it, label = latestLabel)
            }
        }
    }
}

@Composable
private fun LatestSurveyInfo(point: PendingSurveyTrackPoint?, label: String) {
    // A null point draws nothing at all, not even the label.
    if (point == null) return
    val coordinates = remember(point) {
        // Decryption runs inside runCatching and is cached per point. If either coordinate fails
        // to decrypt, the pair becomes null, and only the label is shown, without latitude or
        // longitude rows.
        runCatching { point.decryptLatitude() to point.decryptLongitude() }.getOrNull()
    }
    Card(
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelLarge,
                color = highlightColor
            )
            if (coordinates != null) {
                // Coordinates are printed with Double.toString, so the number of digits follows
                // the stored value rather than a fixed precision.
                LabeledValueRow("纬度", coordinates.first.toString())
                LabeledValueRow("经度", coordinates.second.toString())
            }
        }
    }
}

@Composable
internal fun LabeledValueRow(label: String, value: String) {
    Column {
        Text(
            text = label,
            color = textColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
internal fun TrackPreviewCard(
    points: List<TrackCoordinate>,
    isRecording: Boolean,
    trackActionLabel: String,
    modifier: Modifier = Modifier
) {
    // Visible window of the track: the last 12 points around the newest one, or the whole track.
    val bounds = remember(points, isRecording) {
        // With no points the bounds are null, and TrackRouteDrawer receives that null.
        if (points.isEmpty()) {
            null
        } else {
            val visible = if (isRecording) points.takeLast(12) else points
            val minLatitude = visible.minOf { it.latitude }
            val maxLatitude = visible.maxOf { it.latitude }
            val minLongitude = visible.minOf { it.longitude }
            val maxLongitude = visible.maxOf { it.longitude }
            // Each span is clamped to at least 0.0002 degrees, so a single point or a straight
            // north–south line still gets a non-zero window instead of dividing by zero when
            // projecting.
            val latitudeSpan = max(maxLatitude - minLatitude, 0.0002)
            val longitudeSpan = max(maxLongitude - minLongitude, 0.0002)
            // When recording, the window is centred on the newest point. Otherwise it is centred
            // on the midpoint of the whole track's bounding box.
            val centerLatitude = if (isRecording) points.last().latitude else (minLatitude + maxLatitude) / 2.0
            val centerLongitude = if (isRecording) points.last().longitude else (minLongitude + maxLongitude) / 2.0
            // The half-width is span × scale. For a finished track spanning latitudes 30.000 to
            // 30.001, the span is 0.001, the half is 0.00062 and the window is 29.99988 to
            // 30.00112, a 12% margin on each side. When recording with the newest point at 30.001,
            // the half is 0.00075 and the window is 30.00025 to 30.00175.
            val scale = if (isRecording) 0.75 else 0.62
            val halfLatitude = latitudeSpan * scale
            val halfLongitude = longitudeSpan * scale
            // The latitude bounds come first, then the longitude bounds, each as low then high.
            TrackViewport(
                centerLatitude - halfLatitude,
                centerLatitude + halfLatitude,
                centerLongitude - halfLongitude,
                centerLongitude + halfLongitude
            )
        }
    }
    Box(modifier = modifier) {
        // The route, its segment gaps and dashed uncertain stretches, and the start and end markers.
        Canvas(modifier = Modifier.fillMaxSize()) { TrackRouteDrawer(bounds, points)(this) }
        // The caption says the drawing is schematic and has no map tiles underneath.
        Text(
            text = "轨迹示意图 · 无地图底图",
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(14.dp)
                .background(Color.White.copy(alpha = 0.94f), RoundedCornerShape(6.dp))
                .padding(6.dp),
            style = MaterialTheme.typography.labelSmall
        )
        // The legend matches the drawn markers: a borderColor dot for the start and a
        // highlightColor dot labelled with trackActionLabel for the end.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(14.dp)
                .background(Color.White.copy(alpha = 0.94f), RoundedCornerShape(12.dp))
                .padding(horizontal = 10.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(8.dp).background(borderColor, CircleShape))
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = "起点",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.size(12.dp))
            Box(modifier = Modifier.size(8.dp).background(highlightColor, CircleShape))
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = trackActionLabel,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The badge appears only when the window is centred on the newest point, which is the
        // recording case.
        if (isRecording) {
            Text(
                text = "已定位到最新记录点",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(14.dp)
                    .background(textColor.copy(alpha = 0.88f), RoundedCornerShape(99.dp))
                    .padding(horizontal = 13.dp, vertical = 8.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
