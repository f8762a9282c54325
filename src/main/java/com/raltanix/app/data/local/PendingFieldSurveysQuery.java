/*
 * Reads a list of PendingFieldSurvey rows: call runs the stored Room query against the owner's
 * database, resolves all 18 columns by name, builds one PendingFieldSurvey per row and returns
 * them in an ArrayList. The cursor is closed at the end of every call, but the query itself is
 * released only in finalize, so the same object can run call more than once.
 */
package com.raltanix.app.data.local;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingFieldSurveysQuery
  implements Callable<Object>
{
  /**
   * Supplies only the database the query runs on.
   */
  public final PendingFieldSurveyDaoImpl owner;
  public final androidx.room.RoomSQLiteQuery query;
  
  public PendingFieldSurveysQuery(PendingFieldSurveyDaoImpl paramPendingFieldSurveyDaoImpl, androidx.room.RoomSQLiteQuery paramRoomSQLiteQuery)
  {
    owner = paramPendingFieldSurveyDaoImpl;
    query = paramRoomSQLiteQuery;
  }
  
  public final Object call()
    throws Exception
  {
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    Cursor localCursor = DBUtil.query(owner.database, query, false, null);
    try
    {
      // Each lookup throws if its column is absent, so the result set must carry all 18 names even
      // when a column is unused.
      int n = CursorUtil.getColumnIndexOrThrow(localCursor, "clientUuid");
      int i1 = CursorUtil.getColumnIndexOrThrow(localCursor, "ownerUserId");
      int i2 = CursorUtil.getColumnIndexOrThrow(localCursor, "title");
      int i3 = CursorUtil.getColumnIndexOrThrow(localCursor, "notes");
      int i4 = CursorUtil.getColumnIndexOrThrow(localCursor, "teamId");
      int i5 = CursorUtil.getColumnIndexOrThrow(localCursor, "visibility");
      int i6 = CursorUtil.getColumnIndexOrThrow(localCursor, "status");
      int i7 = CursorUtil.getColumnIndexOrThrow(localCursor, "startedAtEpochMillis");
      int i8 = CursorUtil.getColumnIndexOrThrow(localCursor, "endedAtEpochMillis");
      int i9 = CursorUtil.getColumnIndexOrThrow(localCursor, "totalDistanceMeters");
      int i10 = CursorUtil.getColumnIndexOrThrow(localCursor, "pointCount");
      int i11 = CursorUtil.getColumnIndexOrThrow(localCursor, "eventCount");
      int i12 = CursorUtil.getColumnIndexOrThrow(localCursor, "syncStatus");
      int i13 = CursorUtil.getColumnIndexOrThrow(localCursor, "trackDeletePending");
      int i14 = CursorUtil.getColumnIndexOrThrow(localCursor, "hiddenFromSurveyList");
      int i15 = CursorUtil.getColumnIndexOrThrow(localCursor, "serverId");
      int i16 = CursorUtil.getColumnIndexOrThrow(localCursor, "lastError");
      int i17 = CursorUtil.getColumnIndexOrThrow(localCursor, "updatedAtEpochMillis");
      // Sizes the list to the row count, so no resizing happens while it fills.
      ArrayList localArrayList = new ArrayList(localCursor.getCount());
      while (localCursor.moveToNext())
      {
        // Nullable text and numeric columns are checked with isNull first; ownerUserId, the start
        // time, distance, both counts and updatedAt are read without a check.
        String str1 = localCursor.isNull(n) ? null : localCursor.getString(n);
        int i18 = localCursor.getInt(i1);
        String str2 = localCursor.isNull(i2) ? null : localCursor.getString(i2);
        String str3 = localCursor.isNull(i3) ? null : localCursor.getString(i3);
        Integer localInteger = localCursor.isNull(i4) ? null : Integer.valueOf(localCursor.getInt(i4));
        String str4 = localCursor.isNull(i5) ? null : localCursor.getString(i5);
        String str5 = localCursor.isNull(i6) ? null : localCursor.getString(i6);
        long l1 = localCursor.getLong(i7);
        Long localLong = localCursor.isNull(i8) ? null : Long.valueOf(localCursor.getLong(i8));
        double d = localCursor.getDouble(i9);
        int i19 = localCursor.getInt(i10);
        int i20 = localCursor.getInt(i11);
        String str6 = localCursor.isNull(i12) ? null : localCursor.getString(i12);
        // Flags are stored as integers and any nonzero value is true, e.g. 1 gives true and 0
        // gives false.
        boolean bool1 = localCursor.getInt(i13) != 0;
        boolean bool2 = localCursor.getInt(i14) != 0;
        Integer localInteger1 = localCursor.isNull(i15) ? null : Integer.valueOf(localCursor.getInt(i15));
        String str7 = localCursor.isNull(i16) ? null : localCursor.getString(i16);
        long l2 = localCursor.getLong(i17);
        // Arguments follow the constructor's parameter order; swapping two same-typed values, such
        // as title and notes, would compile and silently store them in the wrong fields.
        localArrayList.add(new PendingFieldSurvey(str1, i18, str2, str3, localInteger, str4, str5, l1, localLong, d, i19, i20, str6, bool1, bool2, localInteger1, str7, l2));
      }
      return localArrayList;
    }
    finally
    {
      // Closing here, even when mapping throws, frees the cursor while leaving the query available
      // for the next call.
      localCursor.close();
    }
  }
  
  public final void finalize()
  {
    // Returns the query's resources to Room once this object is collected.
    query.release();
  }
}
