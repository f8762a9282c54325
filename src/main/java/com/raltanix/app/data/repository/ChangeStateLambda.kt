/*
 * Moves a survey owned by the signed-in user between statuses and keeps the active-session id in
 * shared preferences in step with the new status.
 */
package com.raltanix.app.data.repository

import android.content.Context
import com.raltanix.app.data.remote.AuthManager

internal suspend fun FieldSurveyRepository.changeState(clientUuid: String, action: String): Boolean {
        val ownerId = AuthManager.user?.id ?: return false
        val survey = pendingFieldSurveyDao.getSurvey(ownerId, clientUuid) ?: return false
        // The action is uppercased, so matching ignores case. Only PAUSE from ACTIVE, RESUME from
        // PAUSED and FINISH from either are allowed. Any other pair returns false with no write.
        val nextStatus = when (survey.status to action.uppercase()) {
            "ACTIVE" to "PAUSE" -> "PAUSED"
            "PAUSED" to "RESUME" -> "ACTIVE"
            "ACTIVE" to "FINISH", "PAUSED" to "FINISH" -> "COMPLETED"
            else -> return false
        }
        val now = System.currentTimeMillis()
        // A completion time is set only when finishing. Pausing leaves the session marker
        // untouched.
        pendingFieldSurveyDao.updateStatus(clientUuid, ownerId, nextStatus, if (nextStatus == "COMPLETED") now else null, now)
        // Resuming makes this survey the active session that addEvent reads, replacing any other
        // survey's id.
        if (nextStatus == "ACTIVE") {
            context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE).edit().putString("active_uuid", clientUuid).apply()
        } else if (nextStatus == "COMPLETED") {
            val prefs = context.getSharedPreferences("field_survey_session", Context.MODE_PRIVATE)
            // Only clear the session marker if it still points at this survey
            if (prefs.getString("active_uuid", null) == clientUuid) prefs.edit().remove("active_uuid").apply()
        }
        return true
    }
