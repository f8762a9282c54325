/*
 * Reusable UPDATE that writes the bound status to one image row chosen by id and clears
 * errorMessage; parameter 1 is the status, parameter 2 the id.
 */
package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateImageStatusStatement extends SharedSQLiteStatement {
  public UpdateImageStatusStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "UPDATE pending_images SET status = ?, errorMessage = NULL WHERE id = ?";
    return _query;
  }
}
