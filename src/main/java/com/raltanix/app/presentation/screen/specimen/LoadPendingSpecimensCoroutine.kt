package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import com.raltanix.app.data.local.AppDatabase

/**
 * Returns every pending specimen row owned by the given user id, in any status.
 */
internal suspend fun loadPendingSpecimensCoroutine(ctx: Context, ownerUserId: Int) =
    AppDatabase.getInstance(ctx).pendingSpecimenDao().getOwnerImages(ownerUserId)
