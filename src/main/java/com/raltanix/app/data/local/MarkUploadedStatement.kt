/*
 * Marks a survey uploaded only while it is still 'uploading', has the expected status and has no
 * pending track delete. Every track point and event row must also be 'uploaded', otherwise zero
 * rows change.
 */
package com.raltanix.app.data.local

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class MarkUploadedStatement(
  db: RoomDatabase,
) : SharedSQLiteStatement(db) {
  protected override fun createQuery(): String =
      "UPDATE pending_field_surveys SET syncStatus = 'uploaded', serverId = ?, lastError = NULL, updatedAtEpochMillis = ? WHERE clientUuid = ? AND syncStatus = 'uploading' AND status = ? AND trackDeletePending = 0 AND NOT EXISTS (SELECT 1 FROM pending_survey_track_points WHERE surveyClientUuid = ? AND syncStatus != 'uploaded') AND NOT EXISTS (SELECT 1 FROM pending_survey_events WHERE surveyClientUuid = ? AND syncStatus != 'uploaded')"
}
