@file:JvmName("NotificationBatchDeleter")

package com.raltanix.app.presentation.screen.notification

import java.util.LinkedHashSet
import kotlinx.coroutines.CancellationException

/**
 * Deletes each distinct id one after another and sorts the ids by outcome.
 * Any exception other than cancellation marks that id as failed.
 */
suspend fun deleteBatches(
    ids: Collection<Int>,
    deleteNotification: suspend (Int) -> Boolean
): NotificationDeleteResult {
    val deleted = LinkedHashSet<Int>()
    val failed = LinkedHashSet<Int>()
    // Each distinct id lands in exactly one of the two sets.
    ids.toSet().forEach { id ->
        val ok = try {
            deleteNotification(id)
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the batch instead of counting as a failure.
            throw e
        } catch (e: Exception) {
            false
        }
        if (ok) deleted.add(id) else failed.add(id)
    }
    return NotificationDeleteResult(deleted = deleted, failed = failed)
}
