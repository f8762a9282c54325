package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class MarkImageNeedsActionStatement extends t_2 {
  public MarkImageNeedsActionStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Rows in this state are left out of the ready count and the server-specimen retry list.
    final String _query = "UPDATE pending_images SET status = 'needs_action', errorMessage = ? WHERE id = ?";
    return _query;
  }
}
