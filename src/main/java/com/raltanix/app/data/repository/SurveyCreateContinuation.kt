/*
 * Sends a pending survey to the create endpoint, copying its fields and tagging the request with
 * its owner id.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingFieldSurvey
import com.raltanix.app.data.remote.ApiClient
import app.model.FieldSurveyCreateRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * startedAt is formatted as UTC ISO-8601 with milliseconds, so 0 becomes 1970-01-01T00:00:00.000Z;
 * SimpleDateFormat is not thread-safe, and a new instance is built for each call.
 */
internal suspend fun createSurvey(survey: PendingFieldSurvey) =
        ApiClient.apiService.createFieldSurvey(
            request = FieldSurveyCreateRequest(
                clientUuid = survey.clientUuid,
                title = survey.title,
                notes = survey.notes,
                teamId = survey.teamId,
                visibility = survey.visibility,
                startedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(survey.startedAtEpochMillis))
            ),
            ownerUserId = survey.ownerUserId
        )
