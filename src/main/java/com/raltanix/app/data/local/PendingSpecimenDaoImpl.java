/*
 * Stores, updates, deletes, counts and reads rows of the pending_specimens table through Room's
 * RoomDatabase. Writes use adapter and shared-statement objects that the constructor builds once
 * and keeps for reuse. Each write acquires its statement, binds values by 1-based position, runs
 * inside a transaction and then releases the statement. Reads acquire a pooled RoomSQLiteQuery and
 * map each cursor row, column by column, into the PendingSpecimen constructor; then they close the
 * cursor and release the query. Reads, counts and the delete filter on ownerUserId, while the
 * whole-row update and the two narrower updates match on id alone.
 */
package com.raltanix.app.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements PendingUploadDao with blocking calls, so each method runs on the caller's thread and
 * returns only after SQLite has finished. The public final fields are set once in the constructor
 * and shared by every later call on this instance.
 */
public final class PendingSpecimenDaoImpl implements PendingUploadDao {
  /**
   * Database handle that every method uses for transactions and queries. The statement objects
   * below are bound to this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the full-row INSERT OR REPLACE statement; only insertSpecimen uses it.
   */
  public final PendingSpecimenInsertAdapter __insertionAdapterOfPendingSpecimen;

  /**
   * Builds and binds the full-row UPDATE keyed on id; only updateSpecimen uses it.
   */
  public final PendingSpecimenUpdateAdapter __updateAdapterOfPendingSpecimen;

  /**
   * Shared DELETE that matches id and ownerUserId together; deleteSpecimen acquires and releases
   * it.
   */
  public final PendingSpecimenDeleteByIdAndOwnerStatement __deletionAdapterOfPendingSpecimenAsPendingSpecimenDeleteByIdAndOwnerStatement;

  /**
   * Shared UPDATE that writes status, lastUploadAttempt and errorMessage for one id.
   * updateSpecimenServerId is the method that runs it.
   */
  public final PendingSpecimenUpdateStatusStatement __updateAdapterOfPendingSpecimenStatusAsPendingSpecimenUpdateStatusStatement;

  /**
   * Shared UPDATE that writes serverId, status and lastUploadAttempt, and clears errorMessage, for
   * one id. updateSpecimenStatus is the method that runs it.
   */
  public final PendingSpecimenUpdateServerIdStatement __updateAdapterOfPendingSpecimenServerIdAsPendingSpecimenUpdateServerIdStatement;

  /**
   * Wires every statement object to the same database. No SQL is compiled here; a shared statement
   * is compiled when it is first acquired.
   */
  public PendingSpecimenDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // How a conflicting insert is handled comes from the OR REPLACE clause in the adapter's SQL
    // text.
    this.__insertionAdapterOfPendingSpecimen = new PendingSpecimenInsertAdapter(__db, 1);
    this.__updateAdapterOfPendingSpecimen = new PendingSpecimenUpdateAdapter(__db, 0);
    new PendingSpecimenDeleteByIdStatement(__db);
    this.__deletionAdapterOfPendingSpecimenAsPendingSpecimenDeleteByIdAndOwnerStatement = new PendingSpecimenDeleteByIdAndOwnerStatement(__db);
    new PendingSpecimenDeleteByLocalIdStatement(__db);
    this.__updateAdapterOfPendingSpecimenStatusAsPendingSpecimenUpdateStatusStatement = new PendingSpecimenUpdateStatusStatement(__db);
    this.__updateAdapterOfPendingSpecimenServerIdAsPendingSpecimenUpdateServerIdStatement = new PendingSpecimenUpdateServerIdStatement(__db);
  }

  /**
   * Inserts or replaces one row and returns the row id that SQLite reports for it. A specimen
   * whose id is 0 reaches the table as NULL because of the nullif in the insert SQL.
   */
  @Override
  public long insertSpecimen(@NonNull final PendingSpecimen specimen) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before beginTransaction so a misuse fails before any lock is taken.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, or joins a transaction the caller already holds, so
    // that a failure part-way leaves the table as it was.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared insert statement, binds the entity, runs
      // executeInsert and releases the statement. It returns the new row id.
      final long _result = __insertionAdapterOfPendingSpecimen.insertAndReturnId(specimen);
      // This marks the work as committed. If insertAndReturnId throws, the line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed and
      // never leaks a database lock.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row whose id equals specimen.id and returns how many rows
   * changed. The result is 0 when no such row exists, because an UPDATE never creates a row.
   */
  @Override
  public int updateSpecimen(@NonNull final PendingSpecimen specimen) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gets the adapter's compiled UPDATE. If the shared instance is already in use, Room
      // supplies a separate statement, so nested calls do not clash.
      final SupportSQLiteStatement _stmt = __updateAdapterOfPendingSpecimen.acquire();
      final int _result;
      try {
        // Binds the 54 column values and then the id again at position 55 for the WHERE clause.
        __updateAdapterOfPendingSpecimen.bind(_stmt, specimen);
        // Returns the number of rows the UPDATE touched. UPDATE OR ABORT makes a constraint
        // violation throw here, which skips the commit below.
        _result = _stmt.executeUpdateDelete();
      } finally {
        // The statement must go back to the adapter before the transaction ends, or later callers
        // cannot reuse the shared instance.
        __updateAdapterOfPendingSpecimen.release(_stmt);
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite its name, this runs the status statement: it sets status, lastUploadAttempt and
   * errorMessage for the row with id specimenId and returns the number of rows changed. For
   * example, (7, s, 1000, null) writes status s, lastUploadAttempt 1000 and errorMessage NULL on
   * row 7. serverId and ownerUserId are neither read nor written.
   */
  @Override
  public int updateSpecimenServerId(final long specimenId, @NonNull final String status,
      final long lastUploadAttempt, @Nullable final String errorMessage) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement before the transaction. The finally block releases it only
    // after endTransaction.
    final SupportSQLiteStatement _stmt = __updateAdapterOfPendingSpecimenStatusAsPendingSpecimenUpdateStatusStatement.acquire();
    // Placeholders follow the SQL text "status = ?, lastUploadAttempt = ?, errorMessage = ? WHERE
    // id = ?", so the binding order status, attempt, message, id must stay the same as that text.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastUploadAttempt);
    _argIndex = 3;
    // A null message is bound as SQL NULL, which clears any earlier error text on the row instead
    // of keeping it.
    if (errorMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, errorMessage);
    }
    _argIndex = 4;
    // The row id goes last because it fills the WHERE placeholder. Swapping it with
    // lastUploadAttempt would silently update the wrong row, or none.
    _stmt.bindLong(_argIndex, specimenId);
    // The transaction starts after binding, so a binding failure never opens a transaction.
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this id, and does not throw.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement is returned
      // even when the update throws.
      __updateAdapterOfPendingSpecimenStatusAsPendingSpecimenUpdateStatusStatement.release(_stmt);
    }
  }

  /**
   * Despite its name, this runs the server-id statement: it stores serverId, forces status to
   * "uploading", records lastUploadAttempt and clears errorMessage in a single write. For example,
   * (7, 1000, 42) sets serverId 42, status "uploading", lastUploadAttempt 1000 and errorMessage
   * NULL on row 7, and returns 1 if that row exists.
   */
  @Override
  public int updateSpecimenStatus(final long specimenId, final long lastUploadAttempt,
      final int serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAdapterOfPendingSpecimenServerIdAsPendingSpecimenUpdateServerIdStatement.acquire();
    int _argIndex = 1;
    // serverId is an int and is widened to long for binding. Position 1 matches "serverId = ?" at
    // the front of the SQL.
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 2;
    // The status value is fixed here, not taken from the caller, so every call through this method
    // leaves the row in "uploading".
    _stmt.bindString(_argIndex, "uploading");
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastUploadAttempt);
    _argIndex = 4;
    // Position 4 is the WHERE id placeholder. errorMessage needs no binding because the SQL sets
    // it to NULL literally.
    _stmt.bindLong(_argIndex, specimenId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the shared statement back after the transaction closes, on success and on failure
      // alike.
      __updateAdapterOfPendingSpecimenServerIdAsPendingSpecimenUpdateServerIdStatement.release(_stmt);
    }
  }

  /**
   * Deletes the row only if it has this id and belongs to ownerUserId, and returns how many rows
   * were removed. For example, (5, 9) on a row with id 9 owned by user 3 returns 0 and leaves the
   * row in place.
   */
  @Override
  public int deleteSpecimen(final int ownerUserId, final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deletionAdapterOfPendingSpecimenAsPendingSpecimenDeleteByIdAndOwnerStatement.acquire();
    int _argIndex = 1;
    // Parameter order is (ownerUserId, id) but the SQL reads "id = ? AND ownerUserId = ?", so id
    // goes to position 1 and the owner to position 2.
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ownerUserId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the DELETE's change count, so the caller can tell "deleted"
      // (1) from "not found or not owned" (0).
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deletionAdapterOfPendingSpecimenAsPendingSpecimenDeleteByIdAndOwnerStatement.release(_stmt);
    }
  }

  /**
   * Loads one row by id, restricted to the given owner, and returns null when there is no match. A
   * row owned by someone else is treated exactly like a missing row.
   */
  @Override
  public PendingSpecimen getSpecimen(final int ownerUserId, final long specimenId) {
    // LIMIT 1 stops the scan after the first match; only the first cursor row is read below either
    // way.
    final String _sql = "SELECT * FROM pending_specimens WHERE id = ? AND ownerUserId = ? LIMIT 1";
    // Takes a pooled query object sized for two arguments. It must be released in the finally
    // block so it can return to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // specimenId fills the id placeholder (1) and ownerUserId the owner placeholder (2), which is
    // the reverse of the parameter order.
    _statement.bindLong(_argIndex, specimenId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    // The false flag returns the cursor directly instead of a copy; a null cancellation signal
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before any row is read. If the table lacks
      // a listed column, this throws instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfFieldSurveyClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSurveyClientUuid");
      final int _cursorIndexOfSpecimenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "specimenCode");
      final int _cursorIndexOfCollectorNameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorNameEncrypted");
      final int _cursorIndexOfCollectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectDate");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      final int _cursorIndexOfFamilyChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "familyChinese");
      final int _cursorIndexOfFamilyLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "familyLatin");
      final int _cursorIndexOfOrderChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "orderChinese");
      final int _cursorIndexOfOrderLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatin");
      final int _cursorIndexOfHabitat = CursorUtil.getColumnIndexOrThrow(_cursor, "habitat");
      final int _cursorIndexOfSubstrate = CursorUtil.getColumnIndexOrThrow(_cursor, "substrate");
      final int _cursorIndexOfHabit = CursorUtil.getColumnIndexOrThrow(_cursor, "habit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLongitudeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeEncrypted");
      final int _cursorIndexOfLatitudeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeEncrypted");
      final int _cursorIndexOfCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateReference");
      final int _cursorIndexOfHorizontalAccuracyMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracyMeters");
      final int _cursorIndexOfObservedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "observedAtEpochMillis");
      final int _cursorIndexOfReceivedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAtEpochMillis");
      final int _cursorIndexOfObservedElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "observedElapsedRealtimeNanos");
      final int _cursorIndexOfReceivedElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedElapsedRealtimeNanos");
      final int _cursorIndexOfAltitudeMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudeMeters");
      final int _cursorIndexOfVerticalAccuracyMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracyMeters");
      final int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
      final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
      final int _cursorIndexOfLocationIsMock = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIsMock");
      final int _cursorIndexOfLocationPermissionGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPermissionGranularity");
      final int _cursorIndexOfAddressProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProvider");
      final int _cursorIndexOfAddressProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProviderVersion");
      final int _cursorIndexOfAddressResolvedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "addressResolvedAtEpochMillis");
      final int _cursorIndexOfAddressInputCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "addressInputCoordinateReference");
      final int _cursorIndexOfAddressProviderCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProviderCoordinateReference");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfIsIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdentified");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfForSale = CursorUtil.getColumnIndexOrThrow(_cursor, "forSale");
      final int _cursorIndexOfTradeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeProductType");
      final int _cursorIndexOfTradeSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeSubType");
      final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tradePrice");
      final int _cursorIndexOfTradeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeQuantity");
      final int _cursorIndexOfTradeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeDescription");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLastUploadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadAttempt");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final PendingSpecimen _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // id is read without a NULL check because the entity holds it as a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLocalId;
        // Each nullable column is tested with isNull first, because the primitive cursor getters
        // cannot return null. Without the check, NULL could surface as 0 or another default
        // instead of null.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final Integer _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          // ownerUserId is boxed into an Integer so a row with no owner keeps null rather than
          // becoming 0.
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        }
        final String _tmpFieldSurveyClientUuid;
        if (_cursor.isNull(_cursorIndexOfFieldSurveyClientUuid)) {
          _tmpFieldSurveyClientUuid = null;
        } else {
          _tmpFieldSurveyClientUuid = _cursor.getString(_cursorIndexOfFieldSurveyClientUuid);
        }
        final String _tmpSpecimenCode;
        if (_cursor.isNull(_cursorIndexOfSpecimenCode)) {
          _tmpSpecimenCode = null;
        } else {
          _tmpSpecimenCode = _cursor.getString(_cursorIndexOfSpecimenCode);
        }
        final String _tmpCollectorNameEncrypted;
        if (_cursor.isNull(_cursorIndexOfCollectorNameEncrypted)) {
          _tmpCollectorNameEncrypted = null;
        } else {
          _tmpCollectorNameEncrypted = _cursor.getString(_cursorIndexOfCollectorNameEncrypted);
        }
        final String _tmpCollectDate;
        if (_cursor.isNull(_cursorIndexOfCollectDate)) {
          _tmpCollectDate = null;
        } else {
          _tmpCollectDate = _cursor.getString(_cursorIndexOfCollectDate);
        }
        final String _tmpChineseName;
        if (_cursor.isNull(_cursorIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
        }
        final String _tmpLatinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _tmpLatinName = null;
        } else {
          _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        final String _tmpFamilyChinese;
        if (_cursor.isNull(_cursorIndexOfFamilyChinese)) {
          _tmpFamilyChinese = null;
        } else {
          _tmpFamilyChinese = _cursor.getString(_cursorIndexOfFamilyChinese);
        }
        final String _tmpFamilyLatin;
        if (_cursor.isNull(_cursorIndexOfFamilyLatin)) {
          _tmpFamilyLatin = null;
        } else {
          _tmpFamilyLatin = _cursor.getString(_cursorIndexOfFamilyLatin);
        }
        final String _tmpOrderChinese;
        if (_cursor.isNull(_cursorIndexOfOrderChinese)) {
          _tmpOrderChinese = null;
        } else {
          _tmpOrderChinese = _cursor.getString(_cursorIndexOfOrderChinese);
        }
        final String _tmpOrderLatin;
        if (_cursor.isNull(_cursorIndexOfOrderLatin)) {
          _tmpOrderLatin = null;
        } else {
          _tmpOrderLatin = _cursor.getString(_cursorIndexOfOrderLatin);
        }
        final String _tmpHabitat;
        if (_cursor.isNull(_cursorIndexOfHabitat)) {
          _tmpHabitat = null;
        } else {
          _tmpHabitat = _cursor.getString(_cursorIndexOfHabitat);
        }
        final String _tmpSubstrate;
        if (_cursor.isNull(_cursorIndexOfSubstrate)) {
          _tmpSubstrate = null;
        } else {
          _tmpSubstrate = _cursor.getString(_cursorIndexOfSubstrate);
        }
        final String _tmpHabit;
        if (_cursor.isNull(_cursorIndexOfHabit)) {
          _tmpHabit = null;
        } else {
          _tmpHabit = _cursor.getString(_cursorIndexOfHabit);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpLongitudeEncrypted;
        if (_cursor.isNull(_cursorIndexOfLongitudeEncrypted)) {
          _tmpLongitudeEncrypted = null;
        } else {
          _tmpLongitudeEncrypted = _cursor.getString(_cursorIndexOfLongitudeEncrypted);
        }
        final String _tmpLatitudeEncrypted;
        if (_cursor.isNull(_cursorIndexOfLatitudeEncrypted)) {
          _tmpLatitudeEncrypted = null;
        } else {
          _tmpLatitudeEncrypted = _cursor.getString(_cursorIndexOfLatitudeEncrypted);
        }
        final String _tmpCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfCoordinateReference)) {
          _tmpCoordinateReference = null;
        } else {
          _tmpCoordinateReference = _cursor.getString(_cursorIndexOfCoordinateReference);
        }
        // Accuracy values come back as Float, and altitudeMeters further down as Double, matching
        // the boxed entity fields.
        final Float _tmpHorizontalAccuracyMeters;
        if (_cursor.isNull(_cursorIndexOfHorizontalAccuracyMeters)) {
          _tmpHorizontalAccuracyMeters = null;
        } else {
          _tmpHorizontalAccuracyMeters = _cursor.getFloat(_cursorIndexOfHorizontalAccuracyMeters);
        }
        final Long _tmpObservedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfObservedAtEpochMillis)) {
          _tmpObservedAtEpochMillis = null;
        } else {
          _tmpObservedAtEpochMillis = _cursor.getLong(_cursorIndexOfObservedAtEpochMillis);
        }
        final Long _tmpReceivedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfReceivedAtEpochMillis)) {
          _tmpReceivedAtEpochMillis = null;
        } else {
          _tmpReceivedAtEpochMillis = _cursor.getLong(_cursorIndexOfReceivedAtEpochMillis);
        }
        final Long _tmpObservedElapsedRealtimeNanos;
        if (_cursor.isNull(_cursorIndexOfObservedElapsedRealtimeNanos)) {
          _tmpObservedElapsedRealtimeNanos = null;
        } else {
          _tmpObservedElapsedRealtimeNanos = _cursor.getLong(_cursorIndexOfObservedElapsedRealtimeNanos);
        }
        final Long _tmpReceivedElapsedRealtimeNanos;
        if (_cursor.isNull(_cursorIndexOfReceivedElapsedRealtimeNanos)) {
          _tmpReceivedElapsedRealtimeNanos = null;
        } else {
          _tmpReceivedElapsedRealtimeNanos = _cursor.getLong(_cursorIndexOfReceivedElapsedRealtimeNanos);
        }
        final Double _tmpAltitudeMeters;
        if (_cursor.isNull(_cursorIndexOfAltitudeMeters)) {
          _tmpAltitudeMeters = null;
        } else {
          _tmpAltitudeMeters = _cursor.getDouble(_cursorIndexOfAltitudeMeters);
        }
        final Float _tmpVerticalAccuracyMeters;
        if (_cursor.isNull(_cursorIndexOfVerticalAccuracyMeters)) {
          _tmpVerticalAccuracyMeters = null;
        } else {
          _tmpVerticalAccuracyMeters = _cursor.getFloat(_cursorIndexOfVerticalAccuracyMeters);
        }
        final String _tmpLocationProvider;
        if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
          _tmpLocationProvider = null;
        } else {
          _tmpLocationProvider = _cursor.getString(_cursorIndexOfLocationProvider);
        }
        final String _tmpLocationSource;
        if (_cursor.isNull(_cursorIndexOfLocationSource)) {
          _tmpLocationSource = null;
        } else {
          _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
        }
        // locationIsMock is tri-state: NULL becomes null, 0 becomes false, and any other integer
        // becomes true, so a stored 2 reads as true.
        final Boolean _tmpLocationIsMock;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationIsMock)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLocationIsMock);
        }
        _tmpLocationIsMock = _tmp == null ? null : _tmp != 0;
        final String _tmpLocationPermissionGranularity;
        if (_cursor.isNull(_cursorIndexOfLocationPermissionGranularity)) {
          _tmpLocationPermissionGranularity = null;
        } else {
          _tmpLocationPermissionGranularity = _cursor.getString(_cursorIndexOfLocationPermissionGranularity);
        }
        final String _tmpAddressProvider;
        if (_cursor.isNull(_cursorIndexOfAddressProvider)) {
          _tmpAddressProvider = null;
        } else {
          _tmpAddressProvider = _cursor.getString(_cursorIndexOfAddressProvider);
        }
        final String _tmpAddressProviderVersion;
        if (_cursor.isNull(_cursorIndexOfAddressProviderVersion)) {
          _tmpAddressProviderVersion = null;
        } else {
          _tmpAddressProviderVersion = _cursor.getString(_cursorIndexOfAddressProviderVersion);
        }
        final Long _tmpAddressResolvedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfAddressResolvedAtEpochMillis)) {
          _tmpAddressResolvedAtEpochMillis = null;
        } else {
          _tmpAddressResolvedAtEpochMillis = _cursor.getLong(_cursorIndexOfAddressResolvedAtEpochMillis);
        }
        final String _tmpAddressInputCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfAddressInputCoordinateReference)) {
          _tmpAddressInputCoordinateReference = null;
        } else {
          _tmpAddressInputCoordinateReference = _cursor.getString(_cursorIndexOfAddressInputCoordinateReference);
        }
        final String _tmpAddressProviderCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfAddressProviderCoordinateReference)) {
          _tmpAddressProviderCoordinateReference = null;
        } else {
          _tmpAddressProviderCoordinateReference = _cursor.getString(_cursorIndexOfAddressProviderCoordinateReference);
        }
        final String _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getString(_cursorIndexOfAltitude);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        // isIdentified, isPublic and forSale are stored as integers and read without a NULL check.
        // Only 0 maps to false; every non-zero value maps to true.
        final boolean _tmpIsIdentified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIdentified);
        _tmpIsIdentified = _tmp_1 != 0;
        final boolean _tmpIsPublic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_2 != 0;
        final boolean _tmpForSale;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForSale);
        _tmpForSale = _tmp_3 != 0;
        final String _tmpTradeProductType;
        if (_cursor.isNull(_cursorIndexOfTradeProductType)) {
          _tmpTradeProductType = null;
        } else {
          _tmpTradeProductType = _cursor.getString(_cursorIndexOfTradeProductType);
        }
        final String _tmpTradeSubType;
        if (_cursor.isNull(_cursorIndexOfTradeSubType)) {
          _tmpTradeSubType = null;
        } else {
          _tmpTradeSubType = _cursor.getString(_cursorIndexOfTradeSubType);
        }
        final Double _tmpTradePrice;
        if (_cursor.isNull(_cursorIndexOfTradePrice)) {
          _tmpTradePrice = null;
        } else {
          _tmpTradePrice = _cursor.getDouble(_cursorIndexOfTradePrice);
        }
        final Integer _tmpTradeQuantity;
        if (_cursor.isNull(_cursorIndexOfTradeQuantity)) {
          _tmpTradeQuantity = null;
        } else {
          _tmpTradeQuantity = _cursor.getInt(_cursorIndexOfTradeQuantity);
        }
        final String _tmpTradeDescription;
        if (_cursor.isNull(_cursorIndexOfTradeDescription)) {
          _tmpTradeDescription = null;
        } else {
          _tmpTradeDescription = _cursor.getString(_cursorIndexOfTradeDescription);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        // createdAt is a primitive long with no NULL check, the same as id.
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Long _tmpLastUploadAttempt;
        if (_cursor.isNull(_cursorIndexOfLastUploadAttempt)) {
          _tmpLastUploadAttempt = null;
        } else {
          _tmpLastUploadAttempt = _cursor.getLong(_cursorIndexOfLastUploadAttempt);
        }
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        // Arguments are positional and several neighbours share a type, such as the String fields.
        // Reordering either this list or the PendingSpecimen constructor would still compile but
        // would put values into the wrong fields.
        _result = new PendingSpecimen(_tmpId,_tmpLocalId,_tmpOwnerUserId,_tmpFieldSurveyClientUuid,_tmpSpecimenCode,_tmpCollectorNameEncrypted,_tmpCollectDate,_tmpChineseName,_tmpLatinName,_tmpFamilyChinese,_tmpFamilyLatin,_tmpOrderChinese,_tmpOrderLatin,_tmpHabitat,_tmpSubstrate,_tmpHabit,_tmpValue,_tmpLongitudeEncrypted,_tmpLatitudeEncrypted,_tmpCoordinateReference,_tmpHorizontalAccuracyMeters,_tmpObservedAtEpochMillis,_tmpReceivedAtEpochMillis,_tmpObservedElapsedRealtimeNanos,_tmpReceivedElapsedRealtimeNanos,_tmpAltitudeMeters,_tmpVerticalAccuracyMeters,_tmpLocationProvider,_tmpLocationSource,_tmpLocationIsMock,_tmpLocationPermissionGranularity,_tmpAddressProvider,_tmpAddressProviderVersion,_tmpAddressResolvedAtEpochMillis,_tmpAddressInputCoordinateReference,_tmpAddressProviderCoordinateReference,_tmpAltitude,_tmpLocationName,_tmpDescription,_tmpNotes,_tmpIsIdentified,_tmpIsPublic,_tmpForSale,_tmpTradeProductType,_tmpTradeSubType,_tmpTradePrice,_tmpTradeQuantity,_tmpTradeDescription,_tmpProvince,_tmpStatus,_tmpServerId,_tmpCreatedAt,_tmpLastUploadAttempt,_tmpErrorMessage);
      } else {
        // No matching row for this id and owner.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the query goes back to the pool. Both run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the owner's rows that are not parked in 'quarantined' or 'needs_action', oldest
   * createdAt first. The result is an empty list, never null, when nothing qualifies.
   */
  @Override
  public ArrayList<PendingSpecimen> getSpecimens(final int ownerUserId) {
    // A row whose status is NULL is also excluded, because NULL NOT IN (...) is not true in SQL.
    // Rows with equal createdAt come back in no guaranteed order.
    final String _sql = "SELECT * FROM pending_specimens WHERE ownerUserId = ? AND status NOT IN ('quarantined', 'needs_action') ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // This query has a single placeholder, the owner id.
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfFieldSurveyClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSurveyClientUuid");
      final int _cursorIndexOfSpecimenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "specimenCode");
      final int _cursorIndexOfCollectorNameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorNameEncrypted");
      final int _cursorIndexOfCollectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectDate");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      final int _cursorIndexOfFamilyChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "familyChinese");
      final int _cursorIndexOfFamilyLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "familyLatin");
      final int _cursorIndexOfOrderChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "orderChinese");
      final int _cursorIndexOfOrderLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatin");
      final int _cursorIndexOfHabitat = CursorUtil.getColumnIndexOrThrow(_cursor, "habitat");
      final int _cursorIndexOfSubstrate = CursorUtil.getColumnIndexOrThrow(_cursor, "substrate");
      final int _cursorIndexOfHabit = CursorUtil.getColumnIndexOrThrow(_cursor, "habit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLongitudeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeEncrypted");
      final int _cursorIndexOfLatitudeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeEncrypted");
      final int _cursorIndexOfCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateReference");
      final int _cursorIndexOfHorizontalAccuracyMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracyMeters");
      final int _cursorIndexOfObservedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "observedAtEpochMillis");
      final int _cursorIndexOfReceivedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAtEpochMillis");
      final int _cursorIndexOfObservedElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "observedElapsedRealtimeNanos");
      final int _cursorIndexOfReceivedElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedElapsedRealtimeNanos");
      final int _cursorIndexOfAltitudeMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudeMeters");
      final int _cursorIndexOfVerticalAccuracyMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracyMeters");
      final int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
      final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
      final int _cursorIndexOfLocationIsMock = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIsMock");
      final int _cursorIndexOfLocationPermissionGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPermissionGranularity");
      final int _cursorIndexOfAddressProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProvider");
      final int _cursorIndexOfAddressProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProviderVersion");
      final int _cursorIndexOfAddressResolvedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "addressResolvedAtEpochMillis");
      final int _cursorIndexOfAddressInputCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "addressInputCoordinateReference");
      final int _cursorIndexOfAddressProviderCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProviderCoordinateReference");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfIsIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdentified");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfForSale = CursorUtil.getColumnIndexOrThrow(_cursor, "forSale");
      final int _cursorIndexOfTradeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeProductType");
      final int _cursorIndexOfTradeSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeSubType");
      final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tradePrice");
      final int _cursorIndexOfTradeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeQuantity");
      final int _cursorIndexOfTradeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeDescription");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLastUploadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadAttempt");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // The list is pre-sized to the cursor's row count so adding items does not grow it.
      final ArrayList<PendingSpecimen> _result = new ArrayList<PendingSpecimen>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty cursor skips the loop and returns the
      // empty list.
      while (_cursor.moveToNext()) {
        final PendingSpecimen _item;
        final long _tmpId;
        // The column indices found above are reused for every row, so each row costs only value
        // reads.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final Integer _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          // A NULL owner would stay null here, but the WHERE clause already requires ownerUserId
          // to equal the argument, so every row in this list carries that owner.
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        }
        final String _tmpFieldSurveyClientUuid;
        if (_cursor.isNull(_cursorIndexOfFieldSurveyClientUuid)) {
          _tmpFieldSurveyClientUuid = null;
        } else {
          _tmpFieldSurveyClientUuid = _cursor.getString(_cursorIndexOfFieldSurveyClientUuid);
        }
        final String _tmpSpecimenCode;
        if (_cursor.isNull(_cursorIndexOfSpecimenCode)) {
          _tmpSpecimenCode = null;
        } else {
          _tmpSpecimenCode = _cursor.getString(_cursorIndexOfSpecimenCode);
        }
        final String _tmpCollectorNameEncrypted;
        if (_cursor.isNull(_cursorIndexOfCollectorNameEncrypted)) {
          _tmpCollectorNameEncrypted = null;
        } else {
          _tmpCollectorNameEncrypted = _cursor.getString(_cursorIndexOfCollectorNameEncrypted);
        }
        final String _tmpCollectDate;
        if (_cursor.isNull(_cursorIndexOfCollectDate)) {
          _tmpCollectDate = null;
        } else {
          _tmpCollectDate = _cursor.getString(_cursorIndexOfCollectDate);
        }
        final String _tmpChineseName;
        if (_cursor.isNull(_cursorIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
        }
        final String _tmpLatinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _tmpLatinName = null;
        } else {
          _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        final String _tmpFamilyChinese;
        if (_cursor.isNull(_cursorIndexOfFamilyChinese)) {
          _tmpFamilyChinese = null;
        } else {
          _tmpFamilyChinese = _cursor.getString(_cursorIndexOfFamilyChinese);
        }
        final String _tmpFamilyLatin;
        if (_cursor.isNull(_cursorIndexOfFamilyLatin)) {
          _tmpFamilyLatin = null;
        } else {
          _tmpFamilyLatin = _cursor.getString(_cursorIndexOfFamilyLatin);
        }
        final String _tmpOrderChinese;
        if (_cursor.isNull(_cursorIndexOfOrderChinese)) {
          _tmpOrderChinese = null;
        } else {
          _tmpOrderChinese = _cursor.getString(_cursorIndexOfOrderChinese);
        }
        final String _tmpOrderLatin;
        if (_cursor.isNull(_cursorIndexOfOrderLatin)) {
          _tmpOrderLatin = null;
        } else {
          _tmpOrderLatin = _cursor.getString(_cursorIndexOfOrderLatin);
        }
        final String _tmpHabitat;
        if (_cursor.isNull(_cursorIndexOfHabitat)) {
          _tmpHabitat = null;
        } else {
          _tmpHabitat = _cursor.getString(_cursorIndexOfHabitat);
        }
        final String _tmpSubstrate;
        if (_cursor.isNull(_cursorIndexOfSubstrate)) {
          _tmpSubstrate = null;
        } else {
          _tmpSubstrate = _cursor.getString(_cursorIndexOfSubstrate);
        }
        final String _tmpHabit;
        if (_cursor.isNull(_cursorIndexOfHabit)) {
          _tmpHabit = null;
        } else {
          _tmpHabit = _cursor.getString(_cursorIndexOfHabit);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpLongitudeEncrypted;
        if (_cursor.isNull(_cursorIndexOfLongitudeEncrypted)) {
          _tmpLongitudeEncrypted = null;
        } else {
          _tmpLongitudeEncrypted = _cursor.getString(_cursorIndexOfLongitudeEncrypted);
        }
        final String _tmpLatitudeEncrypted;
        if (_cursor.isNull(_cursorIndexOfLatitudeEncrypted)) {
          _tmpLatitudeEncrypted = null;
        } else {
          _tmpLatitudeEncrypted = _cursor.getString(_cursorIndexOfLatitudeEncrypted);
        }
        final String _tmpCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfCoordinateReference)) {
          _tmpCoordinateReference = null;
        } else {
          _tmpCoordinateReference = _cursor.getString(_cursorIndexOfCoordinateReference);
        }
        final Float _tmpHorizontalAccuracyMeters;
        if (_cursor.isNull(_cursorIndexOfHorizontalAccuracyMeters)) {
          _tmpHorizontalAccuracyMeters = null;
        } else {
          _tmpHorizontalAccuracyMeters = _cursor.getFloat(_cursorIndexOfHorizontalAccuracyMeters);
        }
        final Long _tmpObservedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfObservedAtEpochMillis)) {
          _tmpObservedAtEpochMillis = null;
        } else {
          _tmpObservedAtEpochMillis = _cursor.getLong(_cursorIndexOfObservedAtEpochMillis);
        }
        final Long _tmpReceivedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfReceivedAtEpochMillis)) {
          _tmpReceivedAtEpochMillis = null;
        } else {
          _tmpReceivedAtEpochMillis = _cursor.getLong(_cursorIndexOfReceivedAtEpochMillis);
        }
        final Long _tmpObservedElapsedRealtimeNanos;
        if (_cursor.isNull(_cursorIndexOfObservedElapsedRealtimeNanos)) {
          _tmpObservedElapsedRealtimeNanos = null;
        } else {
          _tmpObservedElapsedRealtimeNanos = _cursor.getLong(_cursorIndexOfObservedElapsedRealtimeNanos);
        }
        final Long _tmpReceivedElapsedRealtimeNanos;
        if (_cursor.isNull(_cursorIndexOfReceivedElapsedRealtimeNanos)) {
          _tmpReceivedElapsedRealtimeNanos = null;
        } else {
          _tmpReceivedElapsedRealtimeNanos = _cursor.getLong(_cursorIndexOfReceivedElapsedRealtimeNanos);
        }
        final Double _tmpAltitudeMeters;
        if (_cursor.isNull(_cursorIndexOfAltitudeMeters)) {
          _tmpAltitudeMeters = null;
        } else {
          _tmpAltitudeMeters = _cursor.getDouble(_cursorIndexOfAltitudeMeters);
        }
        final Float _tmpVerticalAccuracyMeters;
        if (_cursor.isNull(_cursorIndexOfVerticalAccuracyMeters)) {
          _tmpVerticalAccuracyMeters = null;
        } else {
          _tmpVerticalAccuracyMeters = _cursor.getFloat(_cursorIndexOfVerticalAccuracyMeters);
        }
        final String _tmpLocationProvider;
        if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
          _tmpLocationProvider = null;
        } else {
          _tmpLocationProvider = _cursor.getString(_cursorIndexOfLocationProvider);
        }
        final String _tmpLocationSource;
        if (_cursor.isNull(_cursorIndexOfLocationSource)) {
          _tmpLocationSource = null;
        } else {
          _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
        }
        final Boolean _tmpLocationIsMock;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationIsMock)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLocationIsMock);
        }
        // Same tri-state mapping as in getSpecimen: NULL gives null, 0 gives false, and other
        // values give true.
        _tmpLocationIsMock = _tmp == null ? null : _tmp != 0;
        final String _tmpLocationPermissionGranularity;
        if (_cursor.isNull(_cursorIndexOfLocationPermissionGranularity)) {
          _tmpLocationPermissionGranularity = null;
        } else {
          _tmpLocationPermissionGranularity = _cursor.getString(_cursorIndexOfLocationPermissionGranularity);
        }
        final String _tmpAddressProvider;
        if (_cursor.isNull(_cursorIndexOfAddressProvider)) {
          _tmpAddressProvider = null;
        } else {
          _tmpAddressProvider = _cursor.getString(_cursorIndexOfAddressProvider);
        }
        final String _tmpAddressProviderVersion;
        if (_cursor.isNull(_cursorIndexOfAddressProviderVersion)) {
          _tmpAddressProviderVersion = null;
        } else {
          _tmpAddressProviderVersion = _cursor.getString(_cursorIndexOfAddressProviderVersion);
        }
        final Long _tmpAddressResolvedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfAddressResolvedAtEpochMillis)) {
          _tmpAddressResolvedAtEpochMillis = null;
        } else {
          _tmpAddressResolvedAtEpochMillis = _cursor.getLong(_cursorIndexOfAddressResolvedAtEpochMillis);
        }
        final String _tmpAddressInputCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfAddressInputCoordinateReference)) {
          _tmpAddressInputCoordinateReference = null;
        } else {
          _tmpAddressInputCoordinateReference = _cursor.getString(_cursorIndexOfAddressInputCoordinateReference);
        }
        final String _tmpAddressProviderCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfAddressProviderCoordinateReference)) {
          _tmpAddressProviderCoordinateReference = null;
        } else {
          _tmpAddressProviderCoordinateReference = _cursor.getString(_cursorIndexOfAddressProviderCoordinateReference);
        }
        final String _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getString(_cursorIndexOfAltitude);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        // These flag columns read as false for 0 and true for any other integer.
        final boolean _tmpIsIdentified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIdentified);
        _tmpIsIdentified = _tmp_1 != 0;
        final boolean _tmpIsPublic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_2 != 0;
        final boolean _tmpForSale;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForSale);
        _tmpForSale = _tmp_3 != 0;
        final String _tmpTradeProductType;
        if (_cursor.isNull(_cursorIndexOfTradeProductType)) {
          _tmpTradeProductType = null;
        } else {
          _tmpTradeProductType = _cursor.getString(_cursorIndexOfTradeProductType);
        }
        final String _tmpTradeSubType;
        if (_cursor.isNull(_cursorIndexOfTradeSubType)) {
          _tmpTradeSubType = null;
        } else {
          _tmpTradeSubType = _cursor.getString(_cursorIndexOfTradeSubType);
        }
        final Double _tmpTradePrice;
        if (_cursor.isNull(_cursorIndexOfTradePrice)) {
          _tmpTradePrice = null;
        } else {
          _tmpTradePrice = _cursor.getDouble(_cursorIndexOfTradePrice);
        }
        final Integer _tmpTradeQuantity;
        if (_cursor.isNull(_cursorIndexOfTradeQuantity)) {
          _tmpTradeQuantity = null;
        } else {
          _tmpTradeQuantity = _cursor.getInt(_cursorIndexOfTradeQuantity);
        }
        final String _tmpTradeDescription;
        if (_cursor.isNull(_cursorIndexOfTradeDescription)) {
          _tmpTradeDescription = null;
        } else {
          _tmpTradeDescription = _cursor.getString(_cursorIndexOfTradeDescription);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          // status can still be any value other than the two excluded ones; it is passed through
          // unchanged.
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Long _tmpLastUploadAttempt;
        if (_cursor.isNull(_cursorIndexOfLastUploadAttempt)) {
          _tmpLastUploadAttempt = null;
        } else {
          _tmpLastUploadAttempt = _cursor.getLong(_cursorIndexOfLastUploadAttempt);
        }
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        // Builds a new PendingSpecimen for each row, using the same positional argument order as
        // getSpecimen.
        _item = new PendingSpecimen(_tmpId,_tmpLocalId,_tmpOwnerUserId,_tmpFieldSurveyClientUuid,_tmpSpecimenCode,_tmpCollectorNameEncrypted,_tmpCollectDate,_tmpChineseName,_tmpLatinName,_tmpFamilyChinese,_tmpFamilyLatin,_tmpOrderChinese,_tmpOrderLatin,_tmpHabitat,_tmpSubstrate,_tmpHabit,_tmpValue,_tmpLongitudeEncrypted,_tmpLatitudeEncrypted,_tmpCoordinateReference,_tmpHorizontalAccuracyMeters,_tmpObservedAtEpochMillis,_tmpReceivedAtEpochMillis,_tmpObservedElapsedRealtimeNanos,_tmpReceivedElapsedRealtimeNanos,_tmpAltitudeMeters,_tmpVerticalAccuracyMeters,_tmpLocationProvider,_tmpLocationSource,_tmpLocationIsMock,_tmpLocationPermissionGranularity,_tmpAddressProvider,_tmpAddressProviderVersion,_tmpAddressResolvedAtEpochMillis,_tmpAddressInputCoordinateReference,_tmpAddressProviderCoordinateReference,_tmpAltitude,_tmpLocationName,_tmpDescription,_tmpNotes,_tmpIsIdentified,_tmpIsPublic,_tmpForSale,_tmpTradeProductType,_tmpTradeSubType,_tmpTradePrice,_tmpTradeQuantity,_tmpTradeDescription,_tmpProvince,_tmpStatus,_tmpServerId,_tmpCreatedAt,_tmpLastUploadAttempt,_tmpErrorMessage);
        // Items are appended in cursor order, so the list keeps the createdAt ascending order from
        // the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if mapping a later row throws, and rows already added are then discarded
      // with the list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the owner, whatever its status, oldest createdAt first. Unlike
   * getSpecimens, it includes quarantined, needs_action and NULL-status rows.
   */
  @Override
  public ArrayList<PendingSpecimen> getOwnerImages(final int ownerUserId) {
    // The only filter is ownerUserId; the row mapping below is the same as in getSpecimens.
    final String _sql = "SELECT * FROM pending_specimens WHERE ownerUserId = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The owner id is the single bound argument.
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfFieldSurveyClientUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "fieldSurveyClientUuid");
      final int _cursorIndexOfSpecimenCode = CursorUtil.getColumnIndexOrThrow(_cursor, "specimenCode");
      final int _cursorIndexOfCollectorNameEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "collectorNameEncrypted");
      final int _cursorIndexOfCollectDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectDate");
      final int _cursorIndexOfChineseName = CursorUtil.getColumnIndexOrThrow(_cursor, "chineseName");
      final int _cursorIndexOfLatinName = CursorUtil.getColumnIndexOrThrow(_cursor, "latinName");
      final int _cursorIndexOfFamilyChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "familyChinese");
      final int _cursorIndexOfFamilyLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "familyLatin");
      final int _cursorIndexOfOrderChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "orderChinese");
      final int _cursorIndexOfOrderLatin = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLatin");
      final int _cursorIndexOfHabitat = CursorUtil.getColumnIndexOrThrow(_cursor, "habitat");
      final int _cursorIndexOfSubstrate = CursorUtil.getColumnIndexOrThrow(_cursor, "substrate");
      final int _cursorIndexOfHabit = CursorUtil.getColumnIndexOrThrow(_cursor, "habit");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLongitudeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeEncrypted");
      final int _cursorIndexOfLatitudeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeEncrypted");
      final int _cursorIndexOfCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinateReference");
      final int _cursorIndexOfHorizontalAccuracyMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracyMeters");
      final int _cursorIndexOfObservedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "observedAtEpochMillis");
      final int _cursorIndexOfReceivedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAtEpochMillis");
      final int _cursorIndexOfObservedElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "observedElapsedRealtimeNanos");
      final int _cursorIndexOfReceivedElapsedRealtimeNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedElapsedRealtimeNanos");
      final int _cursorIndexOfAltitudeMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudeMeters");
      final int _cursorIndexOfVerticalAccuracyMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAccuracyMeters");
      final int _cursorIndexOfLocationProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "locationProvider");
      final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
      final int _cursorIndexOfLocationIsMock = CursorUtil.getColumnIndexOrThrow(_cursor, "locationIsMock");
      final int _cursorIndexOfLocationPermissionGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPermissionGranularity");
      final int _cursorIndexOfAddressProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProvider");
      final int _cursorIndexOfAddressProviderVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProviderVersion");
      final int _cursorIndexOfAddressResolvedAtEpochMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "addressResolvedAtEpochMillis");
      final int _cursorIndexOfAddressInputCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "addressInputCoordinateReference");
      final int _cursorIndexOfAddressProviderCoordinateReference = CursorUtil.getColumnIndexOrThrow(_cursor, "addressProviderCoordinateReference");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfIsIdentified = CursorUtil.getColumnIndexOrThrow(_cursor, "isIdentified");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
      final int _cursorIndexOfForSale = CursorUtil.getColumnIndexOrThrow(_cursor, "forSale");
      final int _cursorIndexOfTradeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeProductType");
      final int _cursorIndexOfTradeSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeSubType");
      final int _cursorIndexOfTradePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tradePrice");
      final int _cursorIndexOfTradeQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeQuantity");
      final int _cursorIndexOfTradeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeDescription");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfLastUploadAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUploadAttempt");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // Pre-sized list; empty when the owner has no rows.
      final ArrayList<PendingSpecimen> _result = new ArrayList<PendingSpecimen>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingSpecimen _item;
        final long _tmpId;
        // Each iteration reads one row into a fresh set of local values, so no state carries over
        // between rows.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final Integer _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        }
        final String _tmpFieldSurveyClientUuid;
        if (_cursor.isNull(_cursorIndexOfFieldSurveyClientUuid)) {
          _tmpFieldSurveyClientUuid = null;
        } else {
          _tmpFieldSurveyClientUuid = _cursor.getString(_cursorIndexOfFieldSurveyClientUuid);
        }
        final String _tmpSpecimenCode;
        if (_cursor.isNull(_cursorIndexOfSpecimenCode)) {
          _tmpSpecimenCode = null;
        } else {
          _tmpSpecimenCode = _cursor.getString(_cursorIndexOfSpecimenCode);
        }
        final String _tmpCollectorNameEncrypted;
        if (_cursor.isNull(_cursorIndexOfCollectorNameEncrypted)) {
          _tmpCollectorNameEncrypted = null;
        } else {
          _tmpCollectorNameEncrypted = _cursor.getString(_cursorIndexOfCollectorNameEncrypted);
        }
        final String _tmpCollectDate;
        if (_cursor.isNull(_cursorIndexOfCollectDate)) {
          _tmpCollectDate = null;
        } else {
          _tmpCollectDate = _cursor.getString(_cursorIndexOfCollectDate);
        }
        final String _tmpChineseName;
        if (_cursor.isNull(_cursorIndexOfChineseName)) {
          _tmpChineseName = null;
        } else {
          _tmpChineseName = _cursor.getString(_cursorIndexOfChineseName);
        }
        final String _tmpLatinName;
        if (_cursor.isNull(_cursorIndexOfLatinName)) {
          _tmpLatinName = null;
        } else {
          _tmpLatinName = _cursor.getString(_cursorIndexOfLatinName);
        }
        final String _tmpFamilyChinese;
        if (_cursor.isNull(_cursorIndexOfFamilyChinese)) {
          _tmpFamilyChinese = null;
        } else {
          _tmpFamilyChinese = _cursor.getString(_cursorIndexOfFamilyChinese);
        }
        final String _tmpFamilyLatin;
        if (_cursor.isNull(_cursorIndexOfFamilyLatin)) {
          _tmpFamilyLatin = null;
        } else {
          _tmpFamilyLatin = _cursor.getString(_cursorIndexOfFamilyLatin);
        }
        final String _tmpOrderChinese;
        if (_cursor.isNull(_cursorIndexOfOrderChinese)) {
          _tmpOrderChinese = null;
        } else {
          _tmpOrderChinese = _cursor.getString(_cursorIndexOfOrderChinese);
        }
        final String _tmpOrderLatin;
        if (_cursor.isNull(_cursorIndexOfOrderLatin)) {
          _tmpOrderLatin = null;
        } else {
          _tmpOrderLatin = _cursor.getString(_cursorIndexOfOrderLatin);
        }
        final String _tmpHabitat;
        if (_cursor.isNull(_cursorIndexOfHabitat)) {
          _tmpHabitat = null;
        } else {
          _tmpHabitat = _cursor.getString(_cursorIndexOfHabitat);
        }
        final String _tmpSubstrate;
        if (_cursor.isNull(_cursorIndexOfSubstrate)) {
          _tmpSubstrate = null;
        } else {
          _tmpSubstrate = _cursor.getString(_cursorIndexOfSubstrate);
        }
        final String _tmpHabit;
        if (_cursor.isNull(_cursorIndexOfHabit)) {
          _tmpHabit = null;
        } else {
          _tmpHabit = _cursor.getString(_cursorIndexOfHabit);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpLongitudeEncrypted;
        if (_cursor.isNull(_cursorIndexOfLongitudeEncrypted)) {
          _tmpLongitudeEncrypted = null;
        } else {
          _tmpLongitudeEncrypted = _cursor.getString(_cursorIndexOfLongitudeEncrypted);
        }
        final String _tmpLatitudeEncrypted;
        if (_cursor.isNull(_cursorIndexOfLatitudeEncrypted)) {
          _tmpLatitudeEncrypted = null;
        } else {
          _tmpLatitudeEncrypted = _cursor.getString(_cursorIndexOfLatitudeEncrypted);
        }
        final String _tmpCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfCoordinateReference)) {
          _tmpCoordinateReference = null;
        } else {
          _tmpCoordinateReference = _cursor.getString(_cursorIndexOfCoordinateReference);
        }
        final Float _tmpHorizontalAccuracyMeters;
        if (_cursor.isNull(_cursorIndexOfHorizontalAccuracyMeters)) {
          _tmpHorizontalAccuracyMeters = null;
        } else {
          _tmpHorizontalAccuracyMeters = _cursor.getFloat(_cursorIndexOfHorizontalAccuracyMeters);
        }
        final Long _tmpObservedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfObservedAtEpochMillis)) {
          _tmpObservedAtEpochMillis = null;
        } else {
          _tmpObservedAtEpochMillis = _cursor.getLong(_cursorIndexOfObservedAtEpochMillis);
        }
        final Long _tmpReceivedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfReceivedAtEpochMillis)) {
          _tmpReceivedAtEpochMillis = null;
        } else {
          _tmpReceivedAtEpochMillis = _cursor.getLong(_cursorIndexOfReceivedAtEpochMillis);
        }
        final Long _tmpObservedElapsedRealtimeNanos;
        if (_cursor.isNull(_cursorIndexOfObservedElapsedRealtimeNanos)) {
          _tmpObservedElapsedRealtimeNanos = null;
        } else {
          _tmpObservedElapsedRealtimeNanos = _cursor.getLong(_cursorIndexOfObservedElapsedRealtimeNanos);
        }
        final Long _tmpReceivedElapsedRealtimeNanos;
        if (_cursor.isNull(_cursorIndexOfReceivedElapsedRealtimeNanos)) {
          _tmpReceivedElapsedRealtimeNanos = null;
        } else {
          _tmpReceivedElapsedRealtimeNanos = _cursor.getLong(_cursorIndexOfReceivedElapsedRealtimeNanos);
        }
        final Double _tmpAltitudeMeters;
        if (_cursor.isNull(_cursorIndexOfAltitudeMeters)) {
          _tmpAltitudeMeters = null;
        } else {
          _tmpAltitudeMeters = _cursor.getDouble(_cursorIndexOfAltitudeMeters);
        }
        final Float _tmpVerticalAccuracyMeters;
        if (_cursor.isNull(_cursorIndexOfVerticalAccuracyMeters)) {
          _tmpVerticalAccuracyMeters = null;
        } else {
          _tmpVerticalAccuracyMeters = _cursor.getFloat(_cursorIndexOfVerticalAccuracyMeters);
        }
        final String _tmpLocationProvider;
        if (_cursor.isNull(_cursorIndexOfLocationProvider)) {
          _tmpLocationProvider = null;
        } else {
          _tmpLocationProvider = _cursor.getString(_cursorIndexOfLocationProvider);
        }
        final String _tmpLocationSource;
        if (_cursor.isNull(_cursorIndexOfLocationSource)) {
          _tmpLocationSource = null;
        } else {
          _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
        }
        final Boolean _tmpLocationIsMock;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationIsMock)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLocationIsMock);
        }
        // NULL, 0 and other values map to null, false and true.
        _tmpLocationIsMock = _tmp == null ? null : _tmp != 0;
        final String _tmpLocationPermissionGranularity;
        if (_cursor.isNull(_cursorIndexOfLocationPermissionGranularity)) {
          _tmpLocationPermissionGranularity = null;
        } else {
          _tmpLocationPermissionGranularity = _cursor.getString(_cursorIndexOfLocationPermissionGranularity);
        }
        final String _tmpAddressProvider;
        if (_cursor.isNull(_cursorIndexOfAddressProvider)) {
          _tmpAddressProvider = null;
        } else {
          _tmpAddressProvider = _cursor.getString(_cursorIndexOfAddressProvider);
        }
        final String _tmpAddressProviderVersion;
        if (_cursor.isNull(_cursorIndexOfAddressProviderVersion)) {
          _tmpAddressProviderVersion = null;
        } else {
          _tmpAddressProviderVersion = _cursor.getString(_cursorIndexOfAddressProviderVersion);
        }
        final Long _tmpAddressResolvedAtEpochMillis;
        if (_cursor.isNull(_cursorIndexOfAddressResolvedAtEpochMillis)) {
          _tmpAddressResolvedAtEpochMillis = null;
        } else {
          _tmpAddressResolvedAtEpochMillis = _cursor.getLong(_cursorIndexOfAddressResolvedAtEpochMillis);
        }
        final String _tmpAddressInputCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfAddressInputCoordinateReference)) {
          _tmpAddressInputCoordinateReference = null;
        } else {
          _tmpAddressInputCoordinateReference = _cursor.getString(_cursorIndexOfAddressInputCoordinateReference);
        }
        final String _tmpAddressProviderCoordinateReference;
        if (_cursor.isNull(_cursorIndexOfAddressProviderCoordinateReference)) {
          _tmpAddressProviderCoordinateReference = null;
        } else {
          _tmpAddressProviderCoordinateReference = _cursor.getString(_cursorIndexOfAddressProviderCoordinateReference);
        }
        final String _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getString(_cursorIndexOfAltitude);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final boolean _tmpIsIdentified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsIdentified);
        _tmpIsIdentified = _tmp_1 != 0;
        final boolean _tmpIsPublic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp_2 != 0;
        final boolean _tmpForSale;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForSale);
        _tmpForSale = _tmp_3 != 0;
        final String _tmpTradeProductType;
        if (_cursor.isNull(_cursorIndexOfTradeProductType)) {
          _tmpTradeProductType = null;
        } else {
          _tmpTradeProductType = _cursor.getString(_cursorIndexOfTradeProductType);
        }
        final String _tmpTradeSubType;
        if (_cursor.isNull(_cursorIndexOfTradeSubType)) {
          _tmpTradeSubType = null;
        } else {
          _tmpTradeSubType = _cursor.getString(_cursorIndexOfTradeSubType);
        }
        final Double _tmpTradePrice;
        if (_cursor.isNull(_cursorIndexOfTradePrice)) {
          _tmpTradePrice = null;
        } else {
          _tmpTradePrice = _cursor.getDouble(_cursorIndexOfTradePrice);
        }
        final Integer _tmpTradeQuantity;
        if (_cursor.isNull(_cursorIndexOfTradeQuantity)) {
          _tmpTradeQuantity = null;
        } else {
          _tmpTradeQuantity = _cursor.getInt(_cursorIndexOfTradeQuantity);
        }
        final String _tmpTradeDescription;
        if (_cursor.isNull(_cursorIndexOfTradeDescription)) {
          _tmpTradeDescription = null;
        } else {
          _tmpTradeDescription = _cursor.getString(_cursorIndexOfTradeDescription);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        }
        final long _tmpCreatedAt;
        // createdAt is the sort key of this query and is never null in the entity.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Long _tmpLastUploadAttempt;
        if (_cursor.isNull(_cursorIndexOfLastUploadAttempt)) {
          _tmpLastUploadAttempt = null;
        } else {
          _tmpLastUploadAttempt = _cursor.getLong(_cursorIndexOfLastUploadAttempt);
        }
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        // Positional construction: the argument order must match PendingSpecimen's constructor
        // exactly.
        _item = new PendingSpecimen(_tmpId,_tmpLocalId,_tmpOwnerUserId,_tmpFieldSurveyClientUuid,_tmpSpecimenCode,_tmpCollectorNameEncrypted,_tmpCollectDate,_tmpChineseName,_tmpLatinName,_tmpFamilyChinese,_tmpFamilyLatin,_tmpOrderChinese,_tmpOrderLatin,_tmpHabitat,_tmpSubstrate,_tmpHabit,_tmpValue,_tmpLongitudeEncrypted,_tmpLatitudeEncrypted,_tmpCoordinateReference,_tmpHorizontalAccuracyMeters,_tmpObservedAtEpochMillis,_tmpReceivedAtEpochMillis,_tmpObservedElapsedRealtimeNanos,_tmpReceivedElapsedRealtimeNanos,_tmpAltitudeMeters,_tmpVerticalAccuracyMeters,_tmpLocationProvider,_tmpLocationSource,_tmpLocationIsMock,_tmpLocationPermissionGranularity,_tmpAddressProvider,_tmpAddressProviderVersion,_tmpAddressResolvedAtEpochMillis,_tmpAddressInputCoordinateReference,_tmpAddressProviderCoordinateReference,_tmpAltitude,_tmpLocationName,_tmpDescription,_tmpNotes,_tmpIsIdentified,_tmpIsPublic,_tmpForSale,_tmpTradeProductType,_tmpTradeSubType,_tmpTradePrice,_tmpTradeQuantity,_tmpTradeDescription,_tmpProvince,_tmpStatus,_tmpServerId,_tmpCreatedAt,_tmpLastUploadAttempt,_tmpErrorMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row of the owner, whatever its status. Rows excluded from getSpecimens are
   * counted too, so this total can be larger than countReadyForUpload.
   */
  @Override
  public int countUnuploaded(final int ownerUserId) {
    // COUNT(*) gives exactly one row, which holds 0 when the owner has no rows.
    final String _sql = "SELECT COUNT(*) FROM pending_specimens WHERE ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch is a fallback. An aggregate with no GROUP BY always returns a row, so in
      // practice the count comes from column 0.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows getSpecimens would return for the same owner, because both use the same WHERE
   * clause. With rows of status 'pending', 'quarantined' and NULL, the result is 1.
   */
  @Override
  public int countReadyForUpload(final int ownerUserId) {
    // The NOT IN filter must match getSpecimens word for word, or this count and that list's size
    // drift apart.
    final String _sql = "SELECT COUNT(*) FROM pending_specimens WHERE ownerUserId = ? AND status NOT IN ('quarantined', 'needs_action')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite its name, this counts the owner's rows whose specimenCode equals the given code;
   * status plays no part. It shows whether a code is already in use for that owner.
   */
  @Override
  public int countByOwnerAndStatus(final int ownerUserId, final String specimenCode) {
    // The second placeholder is compared with specimenCode, not status.
    final String _sql = "SELECT COUNT(*) FROM pending_specimens WHERE ownerUserId = ? AND specimenCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    _argIndex = 2;
    // A null code is bound as NULL, and specimenCode = NULL is never true in SQL, so a null
    // argument always counts 0.
    if (specimenCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specimenCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Column 0 holds the count from the single aggregate row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
