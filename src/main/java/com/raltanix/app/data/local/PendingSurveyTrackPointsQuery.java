/*
 * Reads a list of PendingSurveyTrackPoint rows: call runs the stored Room query against the
 * owner's database, resolves all 18 columns by name, builds one PendingSurveyTrackPoint per row
 * and returns them in an ArrayList. The cursor is closed after every call, while the query stays
 * alive until finalize, so one instance can run call repeatedly.
 */
package com.raltanix.app.data.local;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingSurveyTrackPointsQuery
  implements Callable<Object>
{
  /**
   * Supplies only the database the query runs on.
   */
  public final PendingSurveyTrackPointDaoImpl owner;
  public final androidx.room.RoomSQLiteQuery query;
  
  public PendingSurveyTrackPointsQuery(PendingSurveyTrackPointDaoImpl paramPendingSurveyTrackPointDaoImpl, androidx.room.RoomSQLiteQuery paramRoomSQLiteQuery)
  {
    owner = paramPendingSurveyTrackPointDaoImpl;
    query = paramRoomSQLiteQuery;
  }
  
  public final Object call()
    throws Exception
  {
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    Cursor localCursor = DBUtil.query(owner.database, query, false, null);
    try
    {
      // Each lookup throws if its column is absent, so the result set must include all 18 columns.
      int m = CursorUtil.getColumnIndexOrThrow(localCursor, "id");
      int n = CursorUtil.getColumnIndexOrThrow(localCursor, "surveyClientUuid");
      int i1 = CursorUtil.getColumnIndexOrThrow(localCursor, "clientPointId");
      int i2 = CursorUtil.getColumnIndexOrThrow(localCursor, "sequenceNo");
      int i3 = CursorUtil.getColumnIndexOrThrow(localCursor, "latitudeEncrypted");
      int i4 = CursorUtil.getColumnIndexOrThrow(localCursor, "longitudeEncrypted");
      int i5 = CursorUtil.getColumnIndexOrThrow(localCursor, "coordinateReference");
      int i6 = CursorUtil.getColumnIndexOrThrow(localCursor, "horizontalAccuracyMeters");
      int j = CursorUtil.getColumnIndexOrThrow(localCursor, "altitudeMeters");
      int k = CursorUtil.getColumnIndexOrThrow(localCursor, "verticalAccuracyMeters");
      int i = CursorUtil.getColumnIndexOrThrow(localCursor, "observedAtEpochMillis");
      int i7 = CursorUtil.getColumnIndexOrThrow(localCursor, "receivedAtEpochMillis");
      int i8 = CursorUtil.getColumnIndexOrThrow(localCursor, "provider");
      int i9 = CursorUtil.getColumnIndexOrThrow(localCursor, "source");
      int i10 = CursorUtil.getColumnIndexOrThrow(localCursor, "isMock");
      int i11 = CursorUtil.getColumnIndexOrThrow(localCursor, "permissionGranularity");
      int i12 = CursorUtil.getColumnIndexOrThrow(localCursor, "syncStatus");
      int i13 = CursorUtil.getColumnIndexOrThrow(localCursor, "errorMessage");
      // Sizing from the row count avoids resizing while the list fills.
      ArrayList localArrayList = new ArrayList(localCursor.getCount());
      while (localCursor.moveToNext())
      {
        // The id, sequence number, observed time and mock flag are read without a null check;
        // every other column goes through isNull first.
        long l = localCursor.getLong(m);
        String str1 = localCursor.isNull(n) ? null : localCursor.getString(n);
        String str2 = localCursor.isNull(i1) ? null : localCursor.getString(i1);
        int i14 = localCursor.getInt(i2);
        String str3 = localCursor.isNull(i3) ? null : localCursor.getString(i3);
        String str4 = localCursor.isNull(i4) ? null : localCursor.getString(i4);
        String str5 = localCursor.isNull(i5) ? null : localCursor.getString(i5);
        // Horizontal and vertical accuracy are read as Float, altitude as Double, each boxed only
        // when the column is not NULL.
        Float localFloat1 = localCursor.isNull(i6) ? null : Float.valueOf(localCursor.getFloat(i6));
        Double localDouble = localCursor.isNull(j) ? null : Double.valueOf(localCursor.getDouble(j));
        Float localFloat2 = localCursor.isNull(k) ? null : Float.valueOf(localCursor.getFloat(k));
        long l1 = localCursor.getLong(i);
        // Received time is a nullable Long, unlike the observed time just before it.
        Long localLong = localCursor.isNull(i7) ? null : Long.valueOf(localCursor.getLong(i7));
        String str6 = localCursor.isNull(i8) ? null : localCursor.getString(i8);
        String str7 = localCursor.isNull(i9) ? null : localCursor.getString(i9);
        // The mock flag is stored as an integer; any nonzero value is true, e.g. 1 gives true and
        // 0 gives false.
        boolean bool = localCursor.getInt(i10) != 0;
        String str8 = localCursor.isNull(i11) ? null : localCursor.getString(i11);
        String str9 = localCursor.isNull(i12) ? null : localCursor.getString(i12);
        String str10 = localCursor.isNull(i13) ? null : localCursor.getString(i13);
        // Arguments follow the constructor's parameter order; the nine String fields could be
        // swapped without a compile error, so keep this order in step with the constructor.
        localArrayList.add(new PendingSurveyTrackPoint(l, str1, str2, i14, str3, str4, str5, localFloat1, localDouble, localFloat2, l1, localLong, str6, str7, bool, str8, str9, str10));
      }
      return localArrayList;
    }
    finally
    {
      // Closing here, even if mapping throws, frees the cursor while the query stays reusable.
      localCursor.close();
    }
  }
  
  public final void finalize()
  {
    // Returns the query's resources to Room once this object is collected.
    query.release();
  }
}
