package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.presentation.screen.specimen.UploadStateHolder.UploadState

class UploadProgressGetter(private val currentUpload: UploadState) : () -> Float {

    // Progress is reported as zero whatever the upload's state.
    override fun invoke(): Float = 0f
}
