package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.n_2;
import androidx.room.t_2;

/**
 * Deletes every row with the bound localId. A NULL value matches no row.
 */
public final class PendingSpecimenDeleteByLocalIdStatement extends t_2 {
  public PendingSpecimenDeleteByLocalIdStatement(@NonNull final n_2 database) {
    super(database);
  }

  @Override
  @NonNull
  public final String b() {
    final String _query = "DELETE FROM pending_specimens WHERE localId = ?";
    return _query;
  }
}
