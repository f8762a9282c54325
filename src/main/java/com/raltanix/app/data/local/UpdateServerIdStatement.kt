/*
 * Sets serverId on a survey matched by clientUuid alone, with no owner, status or timestamp
 * condition.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateServerIdStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET serverId = ? WHERE clientUuid = ?"
}
