/*
 * Recomputes eventCount from the real event rows, stamps the time and requeues the survey as
 * 'pending'; clientUuid fills both the subquery and the WHERE.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateEventCountStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET eventCount = (SELECT COUNT(*) FROM pending_survey_events WHERE surveyClientUuid = ?), updatedAtEpochMillis = ?, syncStatus = 'pending' WHERE clientUuid = ?"
}
