/*
 * Fills a lazy list for the track screen from values computed earlier. It adds a summary item and
 * a status item. It adds the controls and latest-point detail only when coordinates exist. It ends
 * with a footer that counts the stored points.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltanix.app.data.local.PendingSurveyTrackPoint

class TrackListContent(
    private val coordinates: List<TrackCoordinate>,
    private val points: List<PendingSurveyTrackPoint>,
    private val surveyStatus: String,
    private val latest: PendingSurveyTrackPoint?,
    private val endpointLabel: String,
    private val isRecording: Boolean,
    private val focusOnLatest: MutableState<Boolean>,
    private val weakPointCount: Int,
    private val rejectedPointCount: Int,
    private val pendingPointCount: Int,
    private val uncertainSegmentCount: Int,
    private val storedPoints: State<List<PendingSurveyTrackPoint>>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            SurveyTrackListItem(
                points = points,
                surveyStatus = surveyStatus,
                latest = latest,
                endpointLabel = endpointLabel,
            ).invoke(this)
        }
        scope.item {
            surveyStatusItemLambda(coordinates, isRecording, endpointLabel, focusOnLatest)(this)
        }
        // With no coordinates, both the controls and the detail are left out. The status item
        // still shows.
        if (coordinates.isNotEmpty()) {
            scope.item {
                surveyControlsItemLambda(focusOnLatest)(this)
            }
            scope.item {
                // If latest is null, this item is still added but draws nothing.
                latest?.let { TrackPointDetailWrapper(it, endpointLabel, 0) }
            }
        }
        scope.item {
            Text(
                text = buildString {
                    // Reading storedPoints.value inside the item makes only this footer recompose
                    // when the stored list changes. The other counts are fixed when the class is
                    // built.
                    append("本机保留 ${storedPoints.value.size} 个加密原始点")
                    // Each count is appended only when above zero. For 120 stored points, weak 3
                    // and the rest 0, the text is "本机保留 120 个加密原始点，弱信号 3 个。无网络也可查看。".
                    if (weakPointCount > 0) append("，弱信号 $weakPointCount 个")
                    if (rejectedPointCount > 0) append("，未采用 $rejectedPointCount 个")
                    if (pendingPointCount > 0) append("，待判定 $pendingPointCount 个")
                    if (uncertainSegmentCount > 0) append("，不确定位置迁移 $uncertainSegmentCount 段（未计连接距离）")
                    append("。无网络也可查看。")
                },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
