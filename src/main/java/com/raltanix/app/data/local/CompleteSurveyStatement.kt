/*
 * Zeroes the track totals, flags the track for deletion and requeues the survey as 'pending'. Both
 * CASE branches read the old status, so only ACTIVE or PAUSED rows become COMPLETED with a new end
 * time.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class CompleteSurveyStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET pointCount = 0, totalDistanceMeters = 0, status = CASE WHEN status IN ('ACTIVE', 'PAUSED') THEN 'COMPLETED' ELSE status END, endedAtEpochMillis = CASE WHEN status IN ('ACTIVE', 'PAUSED') THEN ? ELSE endedAtEpochMillis END, syncStatus = 'pending', updatedAtEpochMillis = ?, trackDeletePending = 1, hiddenFromSurveyList = 0 WHERE clientUuid = ? AND ownerUserId = ?"
}
