/*
 * Reusable DELETE for the pending_images rows of one specimenId; the extra specimenId != 0 test
 * makes an argument of 0 delete nothing.
 */
package com.raltanix.app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImagesBySpecimenStatement extends SharedSQLiteStatement {
  public DeleteImagesBySpecimenStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM pending_images WHERE specimenId = ? AND specimenId != 0";
    return _query;
  }
}
