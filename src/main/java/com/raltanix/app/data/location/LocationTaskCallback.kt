/*
 * Connects a Play services location Task to a suspended coroutine. On completion, success resumes
 * with the result, which may be null; a cancelled task cancels the continuation; any other failure
 * resumes with the task's exception, or with an IllegalStateException when it has none. onFailure
 * resumes only while the continuation is still active, and onCanceled cancels it.
 */
package com.raltanix.app.data.location

import android.location.Location
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

internal class LocationTaskCallback(
    private val continuation: CancellableContinuation<Location?>
) : OnCanceledListener, OnFailureListener, OnCompleteListener<Location> {
    override fun onCanceled() {
        continuation.cancel(null)
    }

    override fun onFailure(e: Exception) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun onComplete(completed: Task<Location>) {
        if (completed.isSuccessful) {
            continuation.resumeWith(Result.success(completed.result))
        } else if (completed.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(
                Result.failure(
                    completed.exception ?: IllegalStateException("Location task failed")
                )
            )
        }
    }
}
