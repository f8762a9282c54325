/*
 * Reusable UPDATE that sets one image row, chosen by id, to 'failed' and stores the bound message;
 * parameter 1 is the message, parameter 2 the id.
 */
package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkImageFailedStatement extends SharedSQLiteStatement {
  public MarkImageFailedStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE pending_images SET status = 'failed', errorMessage = ? WHERE id = ?";
    return _query;
  }
}
