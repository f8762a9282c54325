/*
 * Clears trackDeletePending on one survey owned by the given user. It also stamps the update time,
 * and binds the time, clientUuid and ownerUserId in that order.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ClearTrackDeletePendingStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET trackDeletePending = 0, updatedAtEpochMillis = ? WHERE clientUuid = ? AND ownerUserId = ?"
}
