/*
 * Lazy list item that shows a track summary card. It forwards the point count, status, latest
 * point and endpoint label to SurveyStatusCardWrapper.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltanix.app.data.local.PendingSurveyTrackPoint

/**
 * 轨迹点摘要列表项。
 *
 * @param points 轨迹点列表。
 * @param surveyStatus 采样点状态。
 * @param latest 最新轨迹点。
 * @param endpointLabel 端点标签。
 */
class SurveyTrackListItem(
    private val points: List<PendingSurveyTrackPoint>,
    private val surveyStatus: String,
    private val latest: PendingSurveyTrackPoint?,
    private val endpointLabel: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        selector: LazyItemScope,
    ) {
        // Only the list's size reaches the card, so an empty list passes a count of 0.
        SurveyStatusCardWrapper(points.size, surveyStatus, latest, endpointLabel)
    }
}
