/*
 * Reusable UPDATE that marks one image row 'uploaded', stores the bound server URL and clears
 * errorMessage; parameter 1 is the URL, parameter 2 the id.
 */
package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkImageUploadedStatement extends SharedSQLiteStatement {
  public MarkImageUploadedStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE pending_images SET status = 'uploaded', serverUrl = ?, errorMessage = NULL WHERE id = ?";
    return _query;
  }
}
