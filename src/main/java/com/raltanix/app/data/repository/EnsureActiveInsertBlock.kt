/*
 * Returns the user's active survey if it started on today's local date; otherwise it marks that
 * survey COMPLETED and inserts a new one. The active_uuid preference always points at the survey
 * returned. When an old survey is completed, the preference is cleared only if it still named that
 * survey.
 */
package com.raltanix.app.data.repository

import android.content.Context
import com.raltanix.app.data.local.PendingFieldSurvey
import java.util.TimeZone
import java.util.UUID

internal fun FieldSurveyRepository.ensureActiveInsertBlock(uid: Int, title: String): EnsuredFieldSurvey {
    val now = System.currentTimeMillis()
    val active = pendingFieldSurveyDao.getActiveSurvey(uid)
    if (active != null) {
        val tz = TimeZone.getDefault()
        val activeDay = toLocalDateTriple(tz, active.startedAtEpochMillis)
        val todayDay = toLocalDateTriple(tz, now)
        // Dates are compared in the device's default time zone, so a survey started at 23:50
        // yesterday is completed at 00:10 today, not reused.
        if (activeDay == todayDay) {
            context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE)
                .edit().putString("active_uuid", active.clientUuid).apply()
            return EnsuredFieldSurvey(active, false)
        }
        val uuid = active.clientUuid
        pendingFieldSurveyDao.updateStatus(uuid, uid, "COMPLETED", now, now)
        val sp = context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE)
        if (sp.getString("active_uuid", null) == uuid) sp.edit().remove("active_uuid").apply()
    }
    val survey = PendingFieldSurvey(
        clientUuid = UUID.randomUUID().toString(),
        ownerUserId = uid,
        title = title.trim().take(120),
        notes = "由录入入口自动创建",
        startedAtEpochMillis = now
    )
    pendingFieldSurveyDao.insertFieldSurvey(survey)
    context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE)
        .edit().putString("active_uuid", survey.clientUuid).apply()
    return EnsuredFieldSurvey(survey, true)
}
