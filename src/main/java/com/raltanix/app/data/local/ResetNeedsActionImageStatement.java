/*
 * Reusable UPDATE like the retry reset, but it changes the row only while its status is
 * 'needs_action'; in any other status, zero rows are updated.
 */
package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetNeedsActionImageStatement extends SharedSQLiteStatement {
  public ResetNeedsActionImageStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE pending_images SET localPath = ?, status = 'pending', errorMessage = NULL WHERE id = ? AND ownerUserId = ? AND status = 'needs_action'";
    return _query;
  }
}
