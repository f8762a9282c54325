package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.n_2;
import androidx.room.t_2;

/**
 * Deletes by id alone, with no check on ownerUserId.
 */
public final class PendingSpecimenDeleteByIdStatement extends t_2 {
  public PendingSpecimenDeleteByIdStatement(@NonNull final n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String b() {
    final String _query = "DELETE FROM pending_specimens WHERE id = ?";
    return _query;
  }
}
