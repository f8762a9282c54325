/*
 * Runs the reads and writes on the pending_images table that the rest of the app uses to track
 * images waiting for upload. Each write acquires a shared compiled statement or insertion adapter,
 * binds its arguments, runs it inside a transaction and releases it in finally. Each read borrows
 * a pooled RoomSQLiteQuery, maps the cursor rows into PendingImage objects, then closes the cursor
 * and releases the query. Status strings move rows between 'pending', 'uploading', 'uploaded',
 * 'failed' and 'needs_action', and the select and count queries decide which of these still count
 * as waiting. Every method first calls Room's guard against running this blocking code inside a
 * suspending transaction.
 */
package com.raltanix.app.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class PendingImageDaoImpl implements PendingImageDao {
  /**
   * Database that every method guards, opens transactions on and queries; every adapter and
   * statement below is built on this same instance.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter used by insertImage, so a key clash makes the insert fail instead of
   * overwriting the stored row.
   */
  public final PendingImageInsertAdapter __insertAdapterOfPendingImage;

  /**
   * INSERT OR REPLACE adapter used by deleteImages, so a row that clashes on a key is overwritten
   * by the bound image.
   */
  public final PendingImageInsertOrReplaceAdapter __upsertAdapterOfPendingImage_1;

  /**
   * Each shared statement hands out its cached compiled form through acquire and takes it back
   * through release; every method here releases in finally so the cached statement is never left
   * checked out after an exception.
   */
  public final ResetImageForRetryStatement __preparedStmtOfResetImageForRetry;

  public final ResetNeedsActionImageStatement __preparedStmtOfResetNeedsActionImage;

  /**
   * Backs resetImageStatus, which binds imageId, ownerUserId and expectedStatus as parameters 1 to
   * 3.
   */
  public final ResetImageStatusStatement __preparedStmtOfResetImageStatus;

  /**
   * Backs markUploading, which binds the literal 'uploading' as the new status.
   */
  public final UpdateImageStatusStatement __preparedStmtOfUpdateImageStatus;

  public final MarkImageUploadedStatement __preparedStmtOfMarkImageUploaded;

  public final MarkImageFailedStatement __preparedStmtOfMarkImageFailed;

  public final MarkImageNeedsActionStatement __preparedStmtOfMarkImageNeedsAction;

  public final DeleteImagesBySpecimenStatement __preparedStmtOfDeleteImagesBySpecimen;

  /**
   * Builds all adapters and statements up front, so each DAO call only has to bind and run one.
   */
  public PendingImageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPendingImage = new PendingImageInsertAdapter(__db, 1);
    this.__upsertAdapterOfPendingImage_1 = new PendingImageInsertOrReplaceAdapter(__db, 1);
    this.__preparedStmtOfResetImageForRetry = new ResetImageForRetryStatement(__db);
    this.__preparedStmtOfResetNeedsActionImage = new ResetNeedsActionImageStatement(__db);
    this.__preparedStmtOfResetImageStatus = new ResetImageStatusStatement(__db);
    this.__preparedStmtOfUpdateImageStatus = new UpdateImageStatusStatement(__db);
    this.__preparedStmtOfMarkImageUploaded = new MarkImageUploadedStatement(__db);
    this.__preparedStmtOfMarkImageFailed = new MarkImageFailedStatement(__db);
    this.__preparedStmtOfMarkImageNeedsAction = new MarkImageNeedsActionStatement(__db);
    this.__preparedStmtOfDeleteImagesBySpecimen = new DeleteImagesBySpecimenStatement(__db);
  }

  @Override
  public long insertImage(final PendingImage image) {
    // Room's check that this blocking call is not made from inside a suspending transaction; every
    // method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row; with an entity id of 0 the adapter's
      // nullif leaves the key to the database.
      final long _result = __insertAdapterOfPendingImage.insertAndReturnId(image);
      // If the adapter throws, this line is skipped and the endTransaction in finally rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces every image of the list in one transaction.
  @Override
  public void deleteImages(final ArrayList images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement is acquired for the whole list and rebound for each element, rather
      // than compiled once per image.
      final SupportSQLiteStatement _stmt = __upsertAdapterOfPendingImage_1.acquire();
      try {
        // An empty list inserts nothing and commits an empty transaction. A null element or a
        // non-PendingImage element throws inside bind, which skips the commit and rolls back every
        // row inserted before it.
        for (final Object image : images) {
          __upsertAdapterOfPendingImage_1.bind(_stmt, image);
          _stmt.executeInsert();
        }
      } finally {
        // Released before the commit so the shared statement goes back even when binding or
        // inserting throws.
        __upsertAdapterOfPendingImage_1.release(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int resetForRetry(final int ownerUserId, final long imageId, final String newLocalPath) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens: 1 is newLocalPath, 2 is imageId, 3 is
    // ownerUserId, matching the placeholders of the reset statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetImageForRetry.acquire();
    int _argIndex = 1;
    // There is no null branch here, unlike resetNeedsActionImage, so callers must pass a non-null
    // newLocalPath.
    _stmt.bindString(_argIndex, newLocalPath);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, ownerUserId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is 0 when no row has both this id and this
      // owner. For example, image 7 owned by user 3 gives 0 when called with ownerUserId 4.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the statement is returned even when
      // the update throws.
      __preparedStmtOfResetImageForRetry.release(_stmt);
    }
  }

  @Override
  public int resetNeedsActionImage(final int ownerUserId, final long imageId,
      final String newLocalPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetNeedsActionImage.acquire();
    int _argIndex = 1;
    // A null path is bound as SQL NULL, so localPath is cleared instead of the call failing.
    if (newLocalPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newLocalPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, ownerUserId);
    __db.beginTransaction();
    try {
      // Also returns 0 when the row exists for this owner but its status is no longer
      // 'needs_action', so a row that was already reset or uploaded stays as it is.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetNeedsActionImage.release(_stmt);
    }
  }

  /** Returns 0 unless the row belongs to ownerUserId and is still in expectedStatus. */
  @Override
  public int resetImageStatus(final int ownerUserId, final long imageId, final String expectedStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetImageStatus.acquire();
    // The order differs from the other reset methods: imageId first, then ownerUserId, then
    // expectedStatus. expectedStatus goes through bindString with no null branch, so it must be
    // non-null.
    _stmt.bindLong(1, imageId);
    _stmt.bindLong(2, ownerUserId);
    _stmt.bindString(3, expectedStatus);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetImageStatus.release(_stmt);
    }
  }

  @Override
  public int markUploading(final long imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatus.acquire();
    int _argIndex = 1;
    // The shared status statement also clears errorMessage, so an earlier failure message is
    // dropped as soon as the row is marked uploading.
    _stmt.bindString(_argIndex, "uploading");
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageId);
    __db.beginTransaction();
    try {
      // Returns 0 when no row has this imageId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatus.release(_stmt);
    }
  }

  @Override
  public int markUploaded(final long imageId, final String serverUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkImageUploaded.acquire();
    int _argIndex = 1;
    // A null URL is stored as NULL, but the status still becomes 'uploaded' and errorMessage is
    // still cleared.
    if (serverUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverUrl);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkImageUploaded.release(_stmt);
    }
  }

  @Override
  public int markFailed(final long imageId, final String error) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkImageFailed.acquire();
    int _argIndex = 1;
    // The message is parameter 1 and the id is parameter 2; a null message stores NULL while the
    // status still becomes 'failed'.
    if (error == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, error);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkImageFailed.release(_stmt);
    }
  }

  @Override
  public int markNeedsAction(final long imageId, final String error) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkImageNeedsAction.acquire();
    int _argIndex = 1;
    // The same binding as markFailed, but the status becomes 'needs_action', which
    // getImagesByStatus and countReadyForUpload leave out.
    if (error == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, error);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, imageId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkImageNeedsAction.release(_stmt);
    }
  }

  @Override
  public int deleteBySpecimenId(final long specimenId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesBySpecimen.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, specimenId);
    __db.beginTransaction();
    try {
      // Returns the number of image rows deleted; specimenId 0 always returns 0, because the
      // statement also requires specimenId != 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagesBySpecimen.release(_stmt);
    }
  }

  @Override
  public ArrayList<PendingImage> getImagesByEvent(final long specimenId) {
    // This query has no != 0 guard, so specimenId 0 returns every image stored with specimenId 0.
    // Rows come back in ascending id order.
    final String _sql = "SELECT * FROM pending_images WHERE specimenId = ? ORDER BY id ASC";
    // The query object is borrowed from Room's pool and released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, specimenId);
    __db.assertNotSuspendingTransaction();
    // The false and null ask for the cursor as it is, with no in-memory copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, before the loop; a missing column throws here rather
      // than part-way through the rows.
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecimenId = CursorUtil.getColumnIndexOrThrow(_cursor, "specimenId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfServerSpecimenId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSpecimenId");
      // The capacity is set to the row count so the list does not have to grow while it fills.
      final ArrayList<PendingImage> _result = new ArrayList<PendingImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingImage _item;
        final long _tmpImageId;
        // id, specimenId and createdAt are read straight into primitives with no null check; every
        // other column is checked with isNull first.
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final long _tmpSpecimenId;
        _tmpSpecimenId = _cursor.getLong(_cursorIndexOfSpecimenId);
        // ownerUserId and serverSpecimenId are boxed Integers, so a SQL NULL survives as Java null
        // instead of becoming 0.
        final Integer _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final Integer _tmpServerSpecimenId;
        if (_cursor.isNull(_cursorIndexOfServerSpecimenId)) {
          _tmpServerSpecimenId = null;
        } else {
          _tmpServerSpecimenId = _cursor.getInt(_cursorIndexOfServerSpecimenId);
        }
        // The constructor arguments follow the table's column order: id, specimenId, ownerUserId,
        // localPath, status, serverUrl, createdAt, errorMessage, serverSpecimenId.
        _item = new PendingImage(_tmpImageId,_tmpSpecimenId,_tmpOwnerUserId,_tmpLocalPath,_tmpStatus,_tmpServerUrl,_tmpCreatedAt,_tmpErrorMessage,_tmpServerSpecimenId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<PendingImage> getByOwnerAndServerSpecimen(final int ownerUserId,
      final int serverSpecimenId) {
    // The LEFT JOIN keeps images that have no matching specimen row. COALESCE uses the image's own
    // serverSpecimenId first and falls back to the specimen's serverId. For example, an image with
    // NULL serverSpecimenId whose specimen has serverId 42 matches 42, while an image with
    // serverSpecimenId 17 matches only 17. Rows that are 'uploaded' are left out, and so are rows
    // with a NULL status, because NULL != 'uploaded' is not true.
    final String _sql = "SELECT image.* FROM pending_images image LEFT JOIN pending_specimens specimen ON specimen.id = image.specimenId WHERE image.ownerUserId = ? AND COALESCE(image.serverSpecimenId, specimen.serverId) = ? AND image.status != 'uploaded' ORDER BY image.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serverSpecimenId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT image.* returns only image columns, so these names refer to the image table even
      // though specimens are joined in.
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecimenId = CursorUtil.getColumnIndexOrThrow(_cursor, "specimenId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfServerSpecimenId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSpecimenId");
      final ArrayList<PendingImage> _result = new ArrayList<PendingImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingImage _item;
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final long _tmpSpecimenId;
        _tmpSpecimenId = _cursor.getLong(_cursorIndexOfSpecimenId);
        final Integer _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final Integer _tmpServerSpecimenId;
        if (_cursor.isNull(_cursorIndexOfServerSpecimenId)) {
          _tmpServerSpecimenId = null;
        } else {
          _tmpServerSpecimenId = _cursor.getInt(_cursorIndexOfServerSpecimenId);
        }
        // The row mapping is the same as in getImagesByEvent.
        _item = new PendingImage(_tmpImageId,_tmpSpecimenId,_tmpOwnerUserId,_tmpLocalPath,_tmpStatus,_tmpServerUrl,_tmpCreatedAt,_tmpErrorMessage,_tmpServerSpecimenId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<PendingImage> getImagesByStatus(final int ownerUserId) {
    // The filter is fixed apart from the owner: it takes images that already carry a server
    // specimen id, have no local specimen (specimenId 0), and have any status except 'uploaded' or
    // 'needs_action', so 'pending', 'uploading' and 'failed' rows are returned. Rows with a NULL
    // status are not returned.
    final String _sql = "SELECT * FROM pending_images WHERE ownerUserId = ? AND serverSpecimenId IS NOT NULL AND specimenId = 0 AND status NOT IN ('uploaded', 'needs_action') ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpecimenId = CursorUtil.getColumnIndexOrThrow(_cursor, "specimenId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfServerSpecimenId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverSpecimenId");
      final ArrayList<PendingImage> _result = new ArrayList<PendingImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PendingImage _item;
        final long _tmpImageId;
        _tmpImageId = _cursor.getLong(_cursorIndexOfImageId);
        final long _tmpSpecimenId;
        _tmpSpecimenId = _cursor.getLong(_cursorIndexOfSpecimenId);
        final Integer _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final Integer _tmpServerSpecimenId;
        if (_cursor.isNull(_cursorIndexOfServerSpecimenId)) {
          _tmpServerSpecimenId = null;
        } else {
          _tmpServerSpecimenId = _cursor.getInt(_cursorIndexOfServerSpecimenId);
        }
        _item = new PendingImage(_tmpImageId,_tmpSpecimenId,_tmpOwnerUserId,_tmpLocalPath,_tmpStatus,_tmpServerUrl,_tmpCreatedAt,_tmpErrorMessage,_tmpServerSpecimenId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnuploaded(final int ownerUserId) {
    // Counts every status except 'uploaded', including 'failed' and 'needs_action'; rows with a
    // NULL status are not counted.
    final String _sql = "SELECT COUNT(*) FROM pending_images WHERE ownerUserId = ? AND status != 'uploaded'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so with no matches this reads 0; the else branch only
      // covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countReadyForUpload(final int ownerUserId) {
    // An image counts when it is neither 'uploaded' nor 'needs_action' and either carries a
    // serverSpecimenId or points to a local specimen whose status is not 'quarantined' or
    // 'needs_action'. For example, an image with NULL serverSpecimenId and specimenId 5, where
    // specimen 5 is quarantined, is not counted; the same image with serverSpecimenId 9 is
    // counted. A specimen with a NULL status also fails the NOT IN test.
    final String _sql = "SELECT COUNT(*) FROM pending_images AS image WHERE image.ownerUserId = ? AND image.status NOT IN ('uploaded', 'needs_action') AND (image.serverSpecimenId IS NOT NULL OR EXISTS (SELECT 1 FROM pending_specimens AS specimen WHERE specimen.id = image.specimenId AND specimen.status NOT IN ('quarantined', 'needs_action')))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
