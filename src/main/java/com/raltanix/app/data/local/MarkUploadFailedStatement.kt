/*
 * Marks an in-flight upload as failed. Rows not in 'uploading' are left alone, and a null server
 * id keeps the stored one through COALESCE.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class MarkUploadFailedStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET syncStatus = 'failed', serverId = COALESCE(?, serverId), lastError = ?, updatedAtEpochMillis = ? WHERE clientUuid = ? AND syncStatus = 'uploading'"
}
