/*
 * Suspending effect that holds the current upload state, a tracked upload id holder and a success
 * message holder; invoking it returns immediately when no upload is present.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.presentation.screen.specimen.UploadStateHolder.UploadState
import androidx.compose.runtime.MutableState

class AddSpecimenUploadEffect(
    private val currentUpload: UploadState?,
    private val trackedUploadId: MutableState<Int?>,
    private val successMessage: MutableState<String>
) {
    suspend operator fun invoke() {
        val upload = currentUpload
        if (upload == null) return
    }
}
