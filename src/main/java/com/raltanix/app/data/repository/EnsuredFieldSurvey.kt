/*
 * Pairs a pending field survey with a flag saying whether it was newly created.
 */
package com.raltanix.app.data.repository

import com.raltanix.app.data.local.PendingFieldSurvey

internal data class EnsuredFieldSurvey(val survey: PendingFieldSurvey, val created: Boolean)
