package com.raltanix.app.data.local;

import androidx.room.n_2;
import androidx.room.t_2;

public final class ResetNeedsActionImageStatement extends t_2 {
  public ResetNeedsActionImageStatement(final n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Guarded on status = 'needs_action', so rows in any other state stay untouched.
    final String _query = "UPDATE pending_images SET localPath = ?, status = 'pending', errorMessage = NULL WHERE id = ? AND ownerUserId = ? AND status = 'needs_action'";
    return _query;
  }
}
