/*
 * Uploads one pending image's file part to the remote API under the specimen's server id, keyed by
 * the image fingerprint.
 */
package com.raltanix.app.data.local

import com.raltanix.app.data.remote.ApiClient
import app.image.UploadImagePart

class UploadSpecimenImageContinuation(
    private val serverId: Int,
    private val upload: UploadImagePart,
    private val image: PendingImage
) {
    /**
     * Nothing here catches errors, so any exception from the call reaches the caller.
     */
    suspend fun invoke() =
        ApiClient.getApiService().uploadSpecimenImage(
            specimenId = serverId,
            files = upload.part,
            operationKey = image.fingerprint(),
            ownerUserId = image.ownerUserId
        )
}
