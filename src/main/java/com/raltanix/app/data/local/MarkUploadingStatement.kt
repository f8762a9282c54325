/*
 * Claims a survey for upload as a compare-and-set. It matches only while status, sync status and
 * updatedAtEpochMillis still equal the expected values and no track delete is pending.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class MarkUploadingStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET syncStatus = 'uploading', lastError = NULL, updatedAtEpochMillis = ? WHERE clientUuid = ? AND ownerUserId = ? AND status = ? AND syncStatus = ? AND updatedAtEpochMillis = ? AND trackDeletePending = 0"
}
