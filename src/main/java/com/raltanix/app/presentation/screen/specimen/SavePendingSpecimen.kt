/*
 * Queues a specimen for later sync. It refuses a code that the owner already has pending, inserts
 * the specimen, then inserts one pending image for each photo path, linked to the new local id.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.local.PendingImage
import com.raltanix.app.data.local.PendingSpecimen
import com.raltanix.app.data.local.PendingImageDao
import com.raltanix.app.data.local.PendingUploadDao

internal suspend fun SavePendingSpecimen(
    pendingDao: PendingUploadDao,
    ownerId: Int?,
    normalizedCode: String,
    pendingSpecimen: PendingSpecimen,
    photoPaths: List<String>,
    imageDao: PendingImageDao
) {
        // ownerId must not be null, because the !! throws otherwise.
        if (pendingDao.countByOwnerAndStatus(ownerId!!, normalizedCode) != 0) {
            throw IllegalStateException("该编号已有待同步记录，请勿重复保存".toString())
        }
        // The returned id becomes each image's specimenId.
        val localId = pendingDao.insertSpecimen(pendingSpecimen)
        val pendingImages = photoPaths.map { path ->
            PendingImage(
                specimenId = localId,
                ownerUserId = ownerId,
                localPath = path,
                status = "pending"
            )
        }
        if (pendingImages.isNotEmpty()) {
            pendingImages.forEach { imageDao.insertImage(it) }
        }
    
}
