/*
 * Composable wrapper that keeps a recording flag and renders LocationEmptyState with it each time
 * it is invoked.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable

/**
 * 无位置时的空状态。
 *
 * @param isRecording 是否录制中。
 */
class RecordingIndicatorContent(
    private val isRecording: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LocationEmptyState(isRecording)
    }
}
