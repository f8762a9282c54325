package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetImageStatusStatement extends SharedSQLiteStatement {
  public ResetImageStatusStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Guarded on the expected status, so a row whose state changed meanwhile stays untouched.
    final String _query = "UPDATE pending_images SET status = 'pending', errorMessage = NULL WHERE id = ? AND ownerUserId = ? AND status = ?";
    return _query;
  }
}
