/*
 * Overwrites point count, event count and distance by clientUuid alone, leaving
 * updatedAtEpochMillis and syncStatus untouched.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTotalsStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET pointCount = ?, eventCount = ?, totalDistanceMeters = ? WHERE clientUuid = ?"
}
