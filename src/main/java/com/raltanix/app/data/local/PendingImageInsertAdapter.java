/*
 * Binds a PendingImage to the nine parameters of an INSERT OR ABORT into pending_images, so a
 * clashing row makes the insert fail instead of replacing stored data. insertImage in
 * PendingImageDaoImpl uses it for single inserts.
 */
package com.raltanix.app.data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PendingImageInsertAdapter extends EntityInsertionAdapter<Object> {
  public PendingImageInsertAdapter(final RoomDatabase database, final int adapterKind) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity is written without key 0; any
    // other id is stored as given.
    return "INSERT OR ABORT INTO `pending_images` (`id`,`specimenId`,`ownerUserId`,`localPath`,`status`,`serverUrl`,`createdAt`,`errorMessage`,`serverSpecimenId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object value) {
    // The cast is unchecked, so a value that is not a PendingImage throws ClassCastException here,
    // and a null value throws on the first field read.
    final PendingImage entity = (PendingImage) value;
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.specimenId);
    // Parameter numbers follow the column list in createQuery. Nullable fields get bindNull; id,
    // specimenId and createdAt are primitives and are bound directly.
    if (entity.ownerUserId == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.ownerUserId);
    }
    if (entity.localPath == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.localPath);
    }
    if (entity.status == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.status);
    }
    if (entity.serverUrl == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.serverUrl);
    }
    statement.bindLong(7, entity.createdAt);
    if (entity.errorMessage == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.errorMessage);
    }
    if (entity.serverSpecimenId == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.serverSpecimenId);
    }
  }
}
