package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import com.raltanix.app.data.local.AppDatabase

/**
 * Returns only the pending survey rows owned by the given user id.
 */
internal suspend fun loadPendingSpecimensCoroutine(ctx: Context, ownerUserId: Int) =
    AppDatabase.getDatabase(ctx).pendingFieldSurveyDao().getByOwnerUserId(ownerUserId)
