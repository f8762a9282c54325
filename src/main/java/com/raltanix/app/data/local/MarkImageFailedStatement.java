package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class MarkImageFailedStatement extends t_2 {
  public MarkImageFailedStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Sets only status and error. localPath and serverUrl keep their values.
    final String _query = "UPDATE pending_images SET status = 'failed', errorMessage = ? WHERE id = ?";
    return _query;
  }
}
