/*
 * Renames one owner's survey and stamps the update time, leaving syncStatus and every other column
 * as they were.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTitleStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET title = ?, updatedAtEpochMillis = ? WHERE clientUuid = ? AND ownerUserId = ?"
}
