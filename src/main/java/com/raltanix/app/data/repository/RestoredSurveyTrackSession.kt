package com.raltanix.app.data.repository

import com.raltanix.app.data.location.SurveyTrackProcessingState

/** 恢复出的轨迹会话：处理状态与下一个序号。 */
internal data class RestoredSurveyTrackSession(
    val state: SurveyTrackProcessingState,
    val nextSequenceNo: Int
)
