/*
 * Reusable UPDATE that resets one image row to 'pending' with a new localPath and no error,
 * matching both id and ownerUserId, so other owners' rows stay untouched.
 */
package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetImageForRetryStatement extends SharedSQLiteStatement {
  public ResetImageForRetryStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE pending_images SET localPath = ?, status = 'pending', errorMessage = NULL WHERE id = ? AND ownerUserId = ?";
    return _query;
  }
}
