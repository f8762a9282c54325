package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class DeleteImagesBySpecimenStatement extends t_2 {
  public DeleteImagesBySpecimenStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // The != 0 guard protects images attached by serverSpecimenId only.
    final String _query = "DELETE FROM pending_images WHERE specimenId = ? AND specimenId != 0";
    return _query;
  }
}
