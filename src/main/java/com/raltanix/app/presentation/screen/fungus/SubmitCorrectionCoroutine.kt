/*
 * Sends a correction for one fungus on the IO dispatcher while submitting is true, reports the
 * outcome through onDone, then on success starts a new corrections load.
 */
package com.raltanix.app.presentation.screen.fungus

import timber.log.Timber
import app.model.FieldChange
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FungusDetailViewModel.submitCorrection(fungusId: Int, changes: List<FieldChange>, note: String, onDone: (Boolean, String) -> Unit) {
    submitting.value = true
    try {
        val result = withContext(Dispatchers.IO) { repository.submitCorrection(changes, note, fungusId) }
        // A null message falls back to a text chosen by result.success.
        onDone(result.success, result.message ?: if (result.success) "提交成功" else "提交失败")
        if (result.success) {
            // Refresh corrections list
            loadCorrections(fungusId)
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation reaches the caller; finally still clears submitting.
        throw e
    } catch (e: Exception) {
        Timber.w(e, "submitCorrection failed, fungusId=%d", fungusId)
        onDone(false, e.message ?: "提交失败")
    } finally {
        submitting.value = false
    }
}
