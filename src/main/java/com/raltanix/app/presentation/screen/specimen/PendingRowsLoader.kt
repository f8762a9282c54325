/*
 * Gets the database from the given context and returns the DAO's rows filtered by both owner and
 * specimen id; it must run inside a coroutine.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.PendingImage

/**
 * 读取某个 owner 在某个 specimen 下的全部 pending_images 行。
 */
suspend fun loadPendingRows(
    context: Context,
    owner: Int,
    specimenId: Int
): List<PendingImage> {
    val db = AppDatabase.getInstance(context)
    return db.pendingImageDao().getByOwnerAndServerSpecimen(owner, specimenId)
}
