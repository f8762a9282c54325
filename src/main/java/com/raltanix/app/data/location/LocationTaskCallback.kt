package com.raltanix.app.data.location

import android.location.Location
import kotlinx.coroutines.CancellableContinuation

/**
 * Turns the task's completion into exactly one outcome for the continuation: a value, a
 * cancellation or a failure.
 */
internal class LocationTaskCallback(
    private val continuation: CancellableContinuation<Location?>
) : G1.e_2, G1.f_2, G1.d_2<Location> {
    override fun a() {
        continuation.cancel(null)
    }

    override fun e(e: Exception) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun d(completed: G1.t_2<Location>) {
        if (completed.c()) {
            continuation.resumeWith(Result.success(completed.b()))
        } else if (completed.d) {
            continuation.cancel(null)
        } else {
            // A failed task that carries no exception still resumes with an error, so the
            // coroutine never stays suspended.
            continuation.resumeWith(
                Result.failure(
                    completed.a() ?: IllegalStateException("Location task failed")
                )
            )
        }
    }
}
