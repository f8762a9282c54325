/*
 * Holds SQL that sets serverId, status and lastUploadAttempt on one row by id and always clears
 * errorMessage; only four placeholders need binding.
 */
package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingSpecimenUpdateServerIdStatement extends SharedSQLiteStatement {
  public PendingSpecimenUpdateServerIdStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // errorMessage = NULL is literal SQL, so it takes no placeholder and callers bind only four
    // values.
    final String _query = "UPDATE pending_specimens SET serverId = ?, status = ?, lastUploadAttempt = ?, errorMessage = NULL WHERE id = ?";
    return _query;
  }
}
