/*
 * Card body that lays out one survey as a single full-width row. The title line sits on the left
 * and stretches over the spare width, and the track action buttons follow it.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.local.PendingFieldSurvey

/**
 * 卡片内容：采样点信息与操作按钮。
 *
 * @param survey 采样点 UI 模型。
 * @param onRename 重命名。
 * @param onDeleteTrack 删除轨迹。
 */
class SurveyCardContent2(
    private val survey: PendingFieldSurvey,
    private val onRename: () -> Unit,
    private val onDeleteTrack: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        selector: ColumnScope,
    ) {
        // The row has 14dp horizontal and 12dp vertical padding. Its children sit 6dp apart and
        // are centered vertically.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 14.dp,
                        vertical = 12.dp,
                    ),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title whatever width the unweighted action buttons leave. The
            // wrapper is built and invoked in one step.
            SurveyModifierContent(survey, Modifier.weight(1.0f))()
            TrackActionsContent(onRename, onDeleteTrack)
        }
    }
}
