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
  public final PendingSurveyEventInsertAdapter __insertionAdapterOfPendingSurveyEvent;
  
  public PendingSurveyEventDaoImpl(androidx.room.RoomDatabase paramRoomDatabase)
  {
    __db = paramRoomDatabase;
    __insertionAdapterOfPendingSurveyEvent = new PendingSurveyEventInsertAdapter(paramRoomDatabase, 1);
  }
  
  /**
   * Builds one IN placeholder per id, so the SQL text varies with the list size.
   */
  public int markFailed(String paramString, ArrayList paramArrayList)
  {
    __db.assertNotSuspendingTransaction();
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("UPDATE pending_survey_events SET syncStatus = 'failed', errorMessage = ? WHERE id IN (");
    androidx.room.util.StringUtil.appendPlaceholders(localStringBuilder, paramArrayList.size());
    SupportSQLiteStatement localSupportSQLiteStatement = __db.compileStatement(localStringBuilder.append(")").toString());
    if (paramString == null) {
      localSupportSQLiteStatement.bindNull(1);
    } else {
      localSupportSQLiteStatement.bindString(1, paramString);
    }
    // Binding starts at 2 because slot 1 holds the error message. For example, three ids bind to
    // slots 2, 3 and 4.
    int i = 2;
    for (Long localLong : (ArrayList<Long>)paramArrayList)
    {
      // A null id binds NULL, which never matches in IN, so that entry updates nothing.
      if (localLong == null) {
        localSupportSQLiteStatement.bindNull(i);
      } else {
        localSupportSQLiteStatement.bindLong(i, localLong.longValue());
      }
      i += 1;
    }
    // The update runs after c(). o() is reached only if executeUpdateDelete returns without
    // throwing, and k() runs either way.
    __db.beginTransaction();
    try
    {
      i = localSupportSQLiteStatement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return i;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  public int markUploaded(ArrayList paramArrayList)
  {
    __db.assertNotSuspendingTransaction();
    StringBuilder localStringBuilder = new StringBuilder();
    // Marking a row uploaded also clears any earlier errorMessage.
    localStringBuilder.append("UPDATE pending_survey_events SET syncStatus = 'uploaded', errorMessage = NULL WHERE id IN (");
    androidx.room.util.StringUtil.appendPlaceholders(localStringBuilder, paramArrayList.size());
    SupportSQLiteStatement localSupportSQLiteStatement = __db.compileStatement(localStringBuilder.append(")").toString());
    // There is no message parameter here, so ids bind from slot 1.
    int i = 1;
    for (Long localLong : (ArrayList<Long>)paramArrayList)
    {
      if (localLong == null) {
        localSupportSQLiteStatement.bindNull(i);
      } else {
        localSupportSQLiteStatement.bindLong(i, localLong.longValue());
      }
      i += 1;
    }
    __db.beginTransaction();
    try
    {
      i = localSupportSQLiteStatement.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return i;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  public long insert(PendingSurveyEvent paramPendingSurveyEvent)
  {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try
    {
      long l = __insertionAdapterOfPendingSurveyEvent.insertAndReturnId(paramPendingSurveyEvent);
      __db.setTransactionSuccessful();
      return l;
    }
    finally
    {
      __db.endTransaction();
    }
  }
  
  public ArrayList getPendingEvents(String paramString)
  {
    // Returns rows whose syncStatus is anything but 'uploaded', oldest first, at most 200 per
    // call. A NULL syncStatus fails != and is excluded.
    androidx.room.RoomSQLiteQuery localRoomSQLiteQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pending_survey_events WHERE surveyClientUuid = ? AND syncStatus != 'uploaded' ORDER BY occurredAtEpochMillis ASC LIMIT ?", 2);
    // A null uuid binds NULL, and = NULL matches no row, so the result is empty.
    if (paramString == null) {
      localRoomSQLiteQuery.bindNull(1);
    } else {
      localRoomSQLiteQuery.bindString(1, paramString);
    }
    localRoomSQLiteQuery.bindLong(2, 200L);
    __db.assertNotSuspendingTransaction();
    Cursor localCursor = DBUtil.query(__db, localRoomSQLiteQuery, false, null);
    try
    {
      int m = CursorUtil.getColumnIndexOrThrow(localCursor, "id");
      int n = CursorUtil.getColumnIndexOrThrow(localCursor, "surveyClientUuid");
      int i1 = CursorUtil.getColumnIndexOrThrow(localCursor, "clientEventId");
      int i2 = CursorUtil.getColumnIndexOrThrow(localCursor, "eventType");
      int i3 = CursorUtil.getColumnIndexOrThrow(localCursor, "occurredAtEpochMillis");
      int i4 = CursorUtil.getColumnIndexOrThrow(localCursor, "latitudeEncrypted");
      int i5 = CursorUtil.getColumnIndexOrThrow(localCursor, "longitudeEncrypted");
      int i6 = CursorUtil.getColumnIndexOrThrow(localCursor, "horizontalAccuracyMeters");
      int j = CursorUtil.getColumnIndexOrThrow(localCursor, "localReference");
      int k = CursorUtil.getColumnIndexOrThrow(localCursor, "note");
      int i = CursorUtil.getColumnIndexOrThrow(localCursor, "syncStatus");
      int i7 = CursorUtil.getColumnIndexOrThrow(localCursor, "errorMessage");
      ArrayList localArrayList = new ArrayList(localCursor.getCount());
      while (localCursor.moveToNext()) {
        // id and occurredAtEpochMillis are read without null checks, while every other column maps
        // SQL NULL to Java null.
        localArrayList.add(new PendingSurveyEvent(localCursor.getLong(m), localCursor.isNull(n) ? null : localCursor.getString(n), localCursor.isNull(i1) ? null : localCursor.getString(i1), localCursor.isNull(i2) ? null : localCursor.getString(i2), localCursor.getLong(i3), localCursor.isNull(i4) ? null : localCursor.getString(i4), localCursor.isNull(i5) ? null : localCursor.getString(i5), localCursor.isNull(i6) ? null : Float.valueOf(localCursor.getFloat(i6)), localCursor.isNull(j) ? null : localCursor.getString(j), localCursor.isNull(k) ? null : localCursor.getString(k), localCursor.isNull(i) ? null : localCursor.getString(i), localCursor.isNull(i7) ? null : localCursor.getString(i7)));
      }
      return localArrayList;
    }
    finally
    {
      // The cursor is closed and the query released even if row mapping throws.
      localCursor.close();
      localRoomSQLiteQuery.release();
    }
  }
}
