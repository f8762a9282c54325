/*
 * Sets status and end time for one owner's survey, stamps the update time and requeues it as
 * 'pending' for sync.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateStatusStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET status = ?, endedAtEpochMillis = ?, updatedAtEpochMillis = ?, syncStatus = 'pending' WHERE clientUuid = ? AND ownerUserId = ?"
}
