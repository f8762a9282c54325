package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class MarkImageUploadedStatement extends t_2 {
  public MarkImageUploadedStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Keyed by id only. It sets the URL and clears any earlier error.
    final String _query = "UPDATE pending_images SET status = 'uploaded', serverUrl = ?, errorMessage = NULL WHERE id = ?";
    return _query;
  }
}
