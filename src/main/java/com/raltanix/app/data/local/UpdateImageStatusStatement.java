package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class UpdateImageStatusStatement extends t_2 {
  public UpdateImageStatusStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Every status change through this statement also wipes errorMessage.
    final String _query = "UPDATE pending_images SET status = ?, errorMessage = NULL WHERE id = ?";
    return _query;
  }
}
