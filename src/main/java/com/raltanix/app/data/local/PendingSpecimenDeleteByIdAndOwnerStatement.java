package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.n_2;
import androidx.room.t_2;

/**
 * Deletes only when both the id and the ownerUserId match. The id is bound first.
 */
public final class PendingSpecimenDeleteByIdAndOwnerStatement extends t_2 {
  public PendingSpecimenDeleteByIdAndOwnerStatement(@NonNull final n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String b() {
    final String _query = "DELETE FROM pending_specimens WHERE id = ? AND ownerUserId = ?";
    return _query;
  }
}
