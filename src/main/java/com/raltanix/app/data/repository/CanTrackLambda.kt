/*
 * Reports whether the signed-in user owns the survey and it is ACTIVE, listed and not pending
 * track deletion. A null or unknown id yields false.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.remote.AuthManager

internal suspend fun FieldSurveyRepository.canTrack(clientUuid: String?): Boolean {
        val ownerId = AuthManager.user?.id ?: return false
        val survey = pendingFieldSurveyDao.getSurveyByClientUuid(clientUuid)
        return survey?.ownerUserId == ownerId && survey.status == "ACTIVE" && !survey.hiddenFromSurveyList && !survey.trackDeletePending
    }
