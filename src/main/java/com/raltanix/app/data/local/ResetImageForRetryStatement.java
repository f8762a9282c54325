package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class ResetImageForRetryStatement extends t_2 {
  public ResetImageForRetryStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Owner-scoped retry from any status. It clears errorMessage and keeps serverUrl.
    final String _query = "UPDATE pending_images SET localPath = ?, status = 'pending', errorMessage = NULL WHERE id = ? AND ownerUserId = ?";
    return _query;
  }
}
