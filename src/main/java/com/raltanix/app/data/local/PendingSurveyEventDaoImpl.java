/*
 * Room-backed implementation of the survey event contract. The two batch updates build their SQL
 * at runtime with one placeholder per id, bind the values in placeholder order and run the
 * statement in a transaction; insert goes through the insertion adapter in its own transaction.
 * getPendingEvents returns at most 200 events of one survey that are not yet uploaded, oldest
 * first, each mapped into a PendingSurveyEvent.
 */
package com.raltanix.app.data.local;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;

public final class PendingSurveyEventDaoImpl
  implements PendingSurveyEventDao
{
  public final androidx.room.RoomDatabase __db;
  /**
   * The adapter supplies the INSERT statement and binds an event's fields into it.
   */
  public final PendingSurveyEventInsertAdapter __insertionAdapterOfPendingSurveyEvent;
  
  public PendingSurveyEventDaoImpl(androidx.room.RoomDatabase database)
  {
    __db = database;
    // The adapter's constructor ignores the second argument.
    __insertionAdapterOfPendingSurveyEvent = new PendingSurveyEventInsertAdapter(database, 1);
  }
  
  public int markFailed(String errorMessage, ArrayList ids)
  {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    StringBuilder sql = new StringBuilder();
    sql.append("UPDATE pending_survey_events SET syncStatus = 'failed', errorMessage = ? WHERE id IN (");
    // Writes one comma-separated placeholder per id, e.g. three ids give "WHERE id IN (?,?,?)".
    androidx.room.util.StringUtil.appendPlaceholders(sql, ids.size());
    SupportSQLiteStatement statement = __db.compileStatement(sql.append(")").toString());
    if (errorMessage == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, errorMessage);
    }
    // Placeholder 1 holds the error message, so ids bind from index 2 on, e.g. ids 7 and 9 go to 2
    // and 3.
    int i = 2;
    // Each element is cast to Long, so the list must hold only Long values or nulls.
    for (Long id : (ArrayList<Long>)ids)
    {
      if (id == null) {
        statement.bindNull(i);
      } else {
        statement.bindLong(i, id.longValue());
      }
      i += 1;
    }
    __db.beginTransaction();
    try
    {
      // The index variable is reused to hold the number of rows the statement changed.
      i = statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return i;
    }
    finally
    {
      // endTransaction commits only when setTransactionSuccessful ran; if the update threw, the
      // change is rolled back.
      __db.endTransaction();
    }
  }
  
  public int markUploaded(ArrayList ids)
  {
    __db.assertNotSuspendingTransaction();
    StringBuilder sql = new StringBuilder();
    sql.append("UPDATE pending_survey_events SET syncStatus = 'uploaded', errorMessage = NULL WHERE id IN (");
    androidx.room.util.StringUtil.appendPlaceholders(sql, ids.size());
    SupportSQLiteStatement statement = __db.compileStatement(sql.append(")").toString());
    // No leading parameter here, so the first id binds to index 1.
    int i = 1;
    for (Long id : (ArrayList<Long>)ids)
    {
      if (id == null) {
        statement.bindNull(i);
      } else {
        statement.bindLong(i, id.longValue());
      }
      i += 1;
    }
    __db.beginTransaction();
    try
    {
      i = statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return i;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  public long insert(PendingSurveyEvent event)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      // Returns the new row id, or -1 when the OR IGNORE clause skips the row.
      long l = __insertionAdapterOfPendingSurveyEvent.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return l;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  public ArrayList getPendingEvents(String surveyClientUuid)
  {
    // The filter keeps failed events along with new ones, so a failed batch is fetched again on
    // the next call.
    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pending_survey_events WHERE surveyClientUuid = ? AND syncStatus != 'uploaded' ORDER BY occurredAtEpochMillis ASC LIMIT ?", 2);
    if (surveyClientUuid == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, surveyClientUuid);
    }
    // The limit is fixed at 200; a survey with more pending events needs further calls after
    // earlier batches are marked uploaded.
    query.bindLong(2, 200L);
    __db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(__db, query, false, null);
    try
    {
      int m = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int n = CursorUtil.getColumnIndexOrThrow(cursor, "surveyClientUuid");
      int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "clientEventId");
      int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
      int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "occurredAtEpochMillis");
      int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "latitudeEncrypted");
      int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "longitudeEncrypted");
      int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "horizontalAccuracyMeters");
      int j = CursorUtil.getColumnIndexOrThrow(cursor, "localReference");
      int k = CursorUtil.getColumnIndexOrThrow(cursor, "note");
      int i = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
      int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
      ArrayList events = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        events.add(new PendingSurveyEvent(cursor.getLong(m), cursor.isNull(n) ? null : cursor.getString(n), cursor.isNull(i1) ? null : cursor.getString(i1), cursor.isNull(i2) ? null : cursor.getString(i2), cursor.getLong(i3), cursor.isNull(i4) ? null : cursor.getString(i4), cursor.isNull(i5) ? null : cursor.getString(i5), cursor.isNull(i6) ? null : Float.valueOf(cursor.getFloat(i6)), cursor.isNull(j) ? null : cursor.getString(j), cursor.isNull(k) ? null : cursor.getString(k), cursor.isNull(i) ? null : cursor.getString(i), cursor.isNull(i7) ? null : cursor.getString(i7)));
      }
      return events;
    }
    finally
    {
      cursor.close();
      // Unlike the Callable query classes, this query is used once, so it is released as soon as
      // the cursor is closed.
      query.release();
    }
  }
}
