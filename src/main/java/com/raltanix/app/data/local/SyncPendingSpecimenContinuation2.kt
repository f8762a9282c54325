package com.raltanix.app.data.local

import android.content.Context
import kotlin.jvm.internal.Ref

/**
 * Reads current.element only when invoked, so the id used is whatever the reference holds then.
 */
class SyncPendingSpecimenContinuation2(
    private val context: Context,
    private val current: Ref.ObjectRef<PendingSpecimen>,
    private val originalOwner: Int?
) {
    // Reloads the specimen under its original owner before a retry.
    suspend fun invoke() =
        AppDatabase.getInstance(context)
            .pendingSpecimenDao()
            .getSpecimen(originalOwner!!, current.element.id)
}
