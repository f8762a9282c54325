package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.n_2;
import androidx.room.t_2;

/**
 * Always clears errorMessage. Bind serverId, status and lastUploadAttempt, then the id.
 */
public final class PendingSpecimenUpdateServerIdStatement extends t_2 {
  public PendingSpecimenUpdateServerIdStatement(@NonNull final n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String b() {
    final String _query = "UPDATE pending_specimens SET serverId = ?, status = ?, lastUploadAttempt = ?, errorMessage = NULL WHERE id = ?";
    return _query;
  }
}
