/*
 * Overwrites point count, event count and distance, stamps the update time and requeues the survey
 * as 'pending' for sync.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTrackTotalsStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET pointCount = ?, eventCount = ?, totalDistanceMeters = ?, updatedAtEpochMillis = ?, syncStatus = 'pending' WHERE clientUuid = ?"
}
