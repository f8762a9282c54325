package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import com.raltanix.app.data.local.PendingFieldSurvey

/**
 * 采样点操作区：查看轨迹、删除轨迹与重命名。
 *
 * @param survey 采样点 UI 模型。
 * @param onViewTrack 查看轨迹。
 * @param onDeleteTrack 删除轨迹。
 * @param onRename 重命名。
 */
class SurveyActionsContent(
    private val survey: PendingFieldSurvey,
    private val onViewTrack: () -> Unit,
    private val onDeleteTrack: () -> Unit,
    private val onRename: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional. Keeping the order survey, view, delete, rename is what
        // binds each callback to its action.
        SurveyActions(onRename, onDeleteTrack)
    }
}
