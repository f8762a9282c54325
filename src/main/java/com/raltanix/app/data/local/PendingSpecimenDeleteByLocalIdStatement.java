/*
 * Holds SQL that deletes every pending_specimens row whose localId equals the bound value. A NULL
 * bound value matches nothing, because = NULL is never true.
 */
package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingSpecimenDeleteByLocalIdStatement extends SharedSQLiteStatement {
  public PendingSpecimenDeleteByLocalIdStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM pending_specimens WHERE localId = ?";
    return _query;
  }
}
