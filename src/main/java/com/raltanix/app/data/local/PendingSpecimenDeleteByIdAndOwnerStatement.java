/*
 * Holds the SQL that deletes a pending_specimens row only when its id and ownerUserId both match.
 * SharedSQLiteStatement compiles it once and reuses it through acquire and release.
 */
package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingSpecimenDeleteByIdAndOwnerStatement extends SharedSQLiteStatement {
  public PendingSpecimenDeleteByIdAndOwnerStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The placeholders are id first and then owner; callers must bind them in that order.
    final String _query = "DELETE FROM pending_specimens WHERE id = ? AND ownerUserId = ?";
    return _query;
  }
}
