package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.n_2;
import androidx.room.t_2;

/**
 * Bind order is status, lastUploadAttempt, errorMessage, then id. A NULL errorMessage clears the
 * column.
 */
public final class PendingSpecimenUpdateStatusStatement extends t_2 {
  public PendingSpecimenUpdateStatusStatement(@NonNull final n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String b() {
    final String _query = "UPDATE pending_specimens SET status = ?, lastUploadAttempt = ?, errorMessage = ? WHERE id = ?";
    return _query;
  }
}
