/*
 * Binds a whole PendingFieldSurvey into an 18-column insert into pending_field_surveys. The column
 * list in the SQL and the positions in bind() line up one to one: position n receives the nth
 * listed column. Absent nullable properties bind SQL NULL, and booleans are stored as 1 or 0, the
 * encoding the DAO's readers decode with a non-zero test.
 */
package com.raltanix.app.data.local

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class SurveyInsertionAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<PendingFieldSurvey>(db) {
  /**
   * With INSERT OR ABORT, a constraint violation aborts this statement and throws, instead of
   * replacing or skipping the existing row.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `pending_field_surveys` (`clientUuid`,`ownerUserId`,`title`,`notes`,`teamId`,`visibility`,`status`,`startedAtEpochMillis`,`endedAtEpochMillis`,`totalDistanceMeters`,`pointCount`,`eventCount`,`syncStatus`,`trackDeletePending`,`hiddenFromSurveyList`,`serverId`,`lastError`,`updatedAtEpochMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Binds all 18 positions on every call, so no value from a previous insert stays on the reused
   * statement.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: PendingFieldSurvey) {
    val _tmpClientUuid: String? = entity.clientUuid
    if (_tmpClientUuid == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpClientUuid)
    }
    // Int values such as ownerUserId and the counts are widened to Long for SQLite integer
    // binding.
    statement.bindLong(2, entity.ownerUserId.toLong())
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpTitle)
    }
    val _tmpNotes: String? = entity.notes
    if (_tmpNotes == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpNotes)
    }
    val _tmpTeamId: Int? = entity.teamId
    if (_tmpTeamId == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpTeamId.toLong())
    }
    val _tmpVisibility: String? = entity.visibility
    if (_tmpVisibility == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpVisibility)
    }
    val _tmpStatus: String? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpStatus)
    }
    statement.bindLong(8, entity.startedAtEpochMillis)
    val _tmpEndedAtEpochMillis: Long? = entity.endedAtEpochMillis
    if (_tmpEndedAtEpochMillis == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpEndedAtEpochMillis)
    }
    statement.bindDouble(10, entity.totalDistanceMeters)
    statement.bindLong(11, entity.pointCount.toLong())
    statement.bindLong(12, entity.eventCount.toLong())
    val _tmpSyncStatus: String? = entity.syncStatus
    if (_tmpSyncStatus == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpSyncStatus)
    }
    // trackDeletePending and hiddenFromSurveyList become 1 or 0 at positions 14 and 15.
    val _tmp: Int = if (entity.trackDeletePending) 1 else 0
    statement.bindLong(14, _tmp.toLong())
    val _tmp_1: Int = if (entity.hiddenFromSurveyList) 1 else 0
    statement.bindLong(15, _tmp_1.toLong())
    val _tmpServerId: Int? = entity.serverId
    if (_tmpServerId == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpServerId.toLong())
    }
    val _tmpLastError: String? = entity.lastError
    if (_tmpLastError == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpLastError)
    }
    // updatedAtEpochMillis goes last at 18, matching the final column. It is the value
    // markUploading later compares against.
    statement.bindLong(18, entity.updatedAtEpochMillis)
  }
}
