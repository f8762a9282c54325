package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable
import com.raltanix.app.data.local.PendingFieldSurvey

/**
 * 采样点界面，转发各操作回调。
 *
 * @param survey 采样点 UI 模型。
 * @param onViewTrack 查看轨迹。
 * @param onDeleteTrack 删除轨迹。
 * @param onPause 暂停。
 * @param onResume 恢复。
 * @param onFinish 完成。
 * @param onRename 重命名。
 */
class SurveyScreenLambda(
    private val survey: PendingFieldSurvey,
    private val onViewTrack: () -> Unit,
    private val onDeleteTrack: () -> Unit,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val onFinish: () -> Unit,
    private val onRename: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Every callback is forwarded unchanged, so FieldSurveyScreen receives exactly the handlers
     * given at construction. This class adds no behaviour of its own.
     */
    @Composable
    override fun invoke() {
        SurveyItem(
            survey = survey,
            onOpenTrack = onViewTrack,
            onDelete = onDeleteTrack,
            onPause = onPause,
            onResume = onResume,
            onFinish = onFinish,
            onRename = onRename,
        )
    }
}
