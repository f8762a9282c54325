package com.raltanix.app.data.local

import com.raltanix.app.data.remote.ApiClient
import app.image.UploadImagePart

/**
 * Uploads an orphaned pending image to the specimen with the given server id.
 */
class OrphanedImageUploadCall(
    private val serverId: Int?,
    private val upload: UploadImagePart,
    private val image: PendingImage
) {

    /**
     * serverId!! throws NullPointerException when the server id is still null.
     */
    suspend fun invoke() = ApiClient.apiService.uploadSpecimenImage(
        serverId!!,
        upload.part,
        image.fingerprint(),
        image.ownerUserId
    )
}
