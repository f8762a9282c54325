/*
 * Starts a new survey for the logged-in user. It refuses when no user is logged in, when the title
 * is blank, or when an active survey already exists.
 */
package com.raltanix.app.data.repository

import android.content.Context
import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.remote.AuthManager
import java.util.UUID

internal suspend fun FieldSurveyRepository.startSurveySuspend(title: String, notes: String?): PendingFieldSurvey {
    val uid = AuthManager.getUser()?.id ?: throw IllegalStateException("请先登录")
    require(title.isNotBlank()) { "请输入采集名称" }
    if (pendingFieldSurveyDao.getActiveSurvey(uid) != null) {
        throw IllegalStateException("已有一项采集正在记录，请先结束")
    }
    // The title is trimmed and capped at 120 characters and the notes at 2000. Null notes stay
    // null.
    val survey = PendingFieldSurvey(
        clientUuid = UUID.randomUUID().toString(),
        ownerUserId = uid,
        title = title.trim().take(120),
        notes = notes?.trim()?.take(2000),
        startedAtEpochMillis = System.currentTimeMillis()
    )
    pendingFieldSurveyDao.insertFieldSurvey(survey)
    // The new survey's UUID is stored as active_uuid, the same key the ensure-active path reads
    // and clears.
    context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE)
        .edit().putString("active_uuid", survey.clientUuid).apply()
    return survey
}
