/*
 * Holds SQL that writes status, lastUploadAttempt and errorMessage on one row by id. The caller
 * binds errorMessage, so it can be set or cleared.
 */
package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingSpecimenUpdateStatusStatement extends SharedSQLiteStatement {
  public PendingSpecimenUpdateStatusStatement(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The placeholder order is status, attempt time, message, id.
    final String _query = "UPDATE pending_specimens SET status = ?, lastUploadAttempt = ?, errorMessage = ? WHERE id = ?";
    return _query;
  }
}
