/*
 * Overwrites sync status, server id, error and update time on a survey matched only by clientUuid,
 * with no state condition.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSyncStatusStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET syncStatus = ?, serverId = ?, lastError = ?, updatedAtEpochMillis = ? WHERE clientUuid = ?"
}
