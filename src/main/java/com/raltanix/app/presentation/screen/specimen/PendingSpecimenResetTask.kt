/*
 * Resets a pending image's status in the database. If the image is tied to a local specimen, it
 * also puts that specimen back into the pending queue.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.PendingImage

private class PendingSpecimenResetTask(
    private val database: AppDatabase,
    private val pendingImage: PendingImage,
    private val specimenId: Int,
    private val expectedStatus: String
) : Runnable {
    override fun run() {
        val updatedRows = database.pendingImageDao().resetImageStatus(
            specimenId,
            pendingImage.id,
            expectedStatus
        )
        // Zero updated rows means no row matched the ids and expectedStatus, so this throws before
        // the specimen is touched.
        check(updatedRows == 1) { "照片状态已变化，请刷新后重试" }
        // Images whose specimenId is zero or less skip the specimen step.
        if (pendingImage.specimenId > 0) {
            val queue = database.pendingSpecimenDao()
            queue.getSpecimen(
                specimenId,
                pendingImage.specimenId
            )?.let { specimen ->
                check(specimen.status != "quarantined") { "记录已隔离，请先处理数据完整性问题" }
                queue.updateSpecimenServerId(
                    specimen.id,
                    "pending",
                    System.currentTimeMillis(),
                    null
                )
            }
        }
    }
}
