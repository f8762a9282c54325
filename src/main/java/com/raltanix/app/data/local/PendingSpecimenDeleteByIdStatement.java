/*
 * Holds SQL that deletes pending_specimens rows by id alone, with no owner condition. Room can
 * compile this statement once and reuse it.
 */
package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingSpecimenDeleteByIdStatement extends SharedSQLiteStatement {
  public PendingSpecimenDeleteByIdStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM pending_specimens WHERE id = ?";
    return _query;
  }
}
