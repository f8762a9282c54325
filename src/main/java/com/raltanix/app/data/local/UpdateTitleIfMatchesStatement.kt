/*
 * Renames one owner's survey only while its title still equals the expected value, so a stale
 * rename changes zero rows.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTitleIfMatchesStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET title = ?, updatedAtEpochMillis = ? WHERE clientUuid = ? AND ownerUserId = ? AND title = ?"
}
