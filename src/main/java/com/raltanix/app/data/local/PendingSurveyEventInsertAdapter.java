/*
 * Room insertion adapter for PendingSurveyEvent: createQuery gives the INSERT OR IGNORE statement,
 * and bind fills its twelve placeholders from one event in the same column order. The order in
 * bind and the column list in the SQL must agree, or values land in the wrong columns.
 */
package com.raltanix.app.data.local;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingSurveyEventInsertAdapter
  extends androidx.room.EntityInsertionAdapter<Object>
{
  /**
   * The int argument is accepted but never stored or used.
   */
  public PendingSurveyEventInsertAdapter(androidx.room.RoomDatabase paramRoomDatabase, int paramInt)
  {
    super(paramRoomDatabase);
  }
  
  @Override
  public final void bind(SupportSQLiteStatement paramSupportSQLiteStatement, Object paramObject)
  {
    // Every object passed to bind must be a PendingSurveyEvent, or this cast throws.
    PendingSurveyEvent localEvent = (PendingSurveyEvent)paramObject;
    // The id is bound as is; nullif in the SQL turns 0 into NULL so SQLite assigns a fresh row id,
    // e.g. id 0 gets a new id while id 15 is stored as 15.
    paramSupportSQLiteStatement.bindLong(1, localEvent.id);
    // Each nullable field gets an explicit bindNull, so a reused statement keeps no value from an
    // earlier row.
    if (localEvent.surveyClientUuid == null) {
      paramSupportSQLiteStatement.bindNull(2);
    } else {
      paramSupportSQLiteStatement.bindString(2, localEvent.surveyClientUuid);
    }
    if (localEvent.clientEventId == null) {
      paramSupportSQLiteStatement.bindNull(3);
    } else {
      paramSupportSQLiteStatement.bindString(3, localEvent.clientEventId);
    }
    if (localEvent.eventType == null) {
      paramSupportSQLiteStatement.bindNull(4);
    } else {
      paramSupportSQLiteStatement.bindString(4, localEvent.eventType);
    }
    paramSupportSQLiteStatement.bindLong(5, localEvent.occurredAtEpochMillis);
    if (localEvent.latitudeEncrypted == null) {
      paramSupportSQLiteStatement.bindNull(6);
    } else {
      paramSupportSQLiteStatement.bindString(6, localEvent.latitudeEncrypted);
    }
    if (localEvent.longitudeEncrypted == null) {
      paramSupportSQLiteStatement.bindNull(7);
    } else {
      paramSupportSQLiteStatement.bindString(7, localEvent.longitudeEncrypted);
    }
    if (localEvent.horizontalAccuracyMeters == null) {
      paramSupportSQLiteStatement.bindNull(8);
    } else {
      // The float is widened to double for binding, e.g. 3.5f stays 3.5, while 0.1f becomes
      // 0.10000000149011612.
      paramSupportSQLiteStatement.bindDouble(8, localEvent.horizontalAccuracyMeters.floatValue());
    }
    if (localEvent.localReference == null) {
      paramSupportSQLiteStatement.bindNull(9);
    } else {
      paramSupportSQLiteStatement.bindString(9, localEvent.localReference);
    }
    if (localEvent.note == null) {
      paramSupportSQLiteStatement.bindNull(10);
    } else {
      paramSupportSQLiteStatement.bindString(10, localEvent.note);
    }
    if (localEvent.syncStatus == null) {
      paramSupportSQLiteStatement.bindNull(11);
    } else {
      paramSupportSQLiteStatement.bindString(11, localEvent.syncStatus);
    }
    if (localEvent.errorMessage == null) {
      paramSupportSQLiteStatement.bindNull(12);
    } else {
      paramSupportSQLiteStatement.bindString(12, localEvent.errorMessage);
    }
  }
  
  @Override
  public final String createQuery()
  {
    // OR IGNORE makes a conflicting row, such as one with an id already present, be skipped
    // silently and not replaced.
    return "INSERT OR IGNORE INTO `pending_survey_events` (`id`,`surveyClientUuid`,`clientEventId`,`eventType`,`occurredAtEpochMillis`,`latitudeEncrypted`,`longitudeEncrypted`,`horizontalAccuracyMeters`,`localReference`,`note`,`syncStatus`,`errorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }
}
