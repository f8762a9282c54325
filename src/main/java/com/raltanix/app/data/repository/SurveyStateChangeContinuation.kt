/*
 * Sends a state-change action for a survey to the server, identified by its client UUID and owner
 * id.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.remote.ApiClient
import app.model.FieldSurveyStateRequest

/**
 * The action string is passed through without any checking.
 */
internal suspend fun changeSurveyState(
        survey: PendingFieldSurvey,
        action: String
    ) = ApiClient.apiService.changeFieldSurveyState(
            clientUuid = survey.clientUuid,
            request = FieldSurveyStateRequest(action),
            ownerUserId = survey.ownerUserId
        )
