package com.raltanix.app.data.local

import com.raltanix.app.data.remote.ApiClient
import app.image.ImageUpload

class UploadSpecimenImageContinuation(
    private val serverId: Int,
    private val upload: ImageUpload,
    private val image: PendingImage
) {
    /**
     * The pending image's fingerprint and owner id go with the part, tying the upload to that
     * image.
     */
    suspend fun invoke() =
        ApiClient.getApiService().uploadSpecimenImage(
            specimenId = serverId,
            image = upload.part,
            clientFingerprint = image.fingerprint(),
            ownerUserId = image.ownerUserId
        )
}
