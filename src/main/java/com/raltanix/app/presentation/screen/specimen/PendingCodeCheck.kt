package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.local.PendingUploadDao

// True when no pending upload of this owner already uses the code
internal suspend fun pendingCodeCheck(pendingDao: PendingUploadDao, ownerId: Int, normalizedCode: String): Boolean {
    // The lookup matches the exact code string, so callers must pass the normalized form.
    val pendingCount = pendingDao.countByOwnerAndStatus(
        ownerId,
        normalizedCode,
    )
    // Any count above zero means the code is already taken.
    return pendingCount == 0
}
