/*
 * Reads and writes rows of pending_field_surveys in one database. Each update method binds its
 * arguments to a reusable prepared statement, runs it in its own transaction and returns the
 * number of rows changed, so a zero result tells the caller the row was missing or no longer
 * matched. Read methods bind a RoomSQLiteQuery, map each cursor row into a PendingFieldSurvey
 * through the same 18-column layout, then release the query. observeFieldSurveys instead keeps its
 * query alive inside a Flow that re-runs on table changes. Upload progress moves through
 * markUploading, then markUploaded or markUploadFailed, each guarded by conditions in its SQL.
 */
package com.raltanix.app.data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Holds one prepared statement object per update query, created once in init and reused by every
 * call. SharedSQLiteStatement hands out its compiled statement through acquire and takes it back
 * through release, so each update path releases in finally even when the update throws.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PendingFieldSurveyDaoImpl(
  __db: RoomDatabase,
) : PendingFieldSurveyDao {
  /**
   * Database every statement, query and transaction in this class runs against.
   */
  private val __db: RoomDatabase

  /** The same database, for the named query callables (`PendingFieldSurveysQuery`). */
  @JvmField
  public val database: RoomDatabase = __db

  /**
   * Inserts whole PendingFieldSurvey rows; only insertFieldSurvey uses it.
   */
  private val __insertionAdapterOfPendingFieldSurvey: EntityInsertionAdapter<PendingFieldSurvey>

  /**
   * Backs updateTitle, an unconditional rename scoped to one owner.
   */
  private val __preparedStmtOfUpdateTitle: SharedSQLiteStatement

  /**
   * Backs updateTitleIfMatches, the rename that also requires the old title.
   */
  private val __preparedStmtOfUpdateTitleIfMatches: SharedSQLiteStatement

  /**
   * Backs updateStatus, which also resets syncStatus to 'pending'.
   */
  private val __preparedStmtOfUpdateStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateTrackTotals: SharedSQLiteStatement

  /**
   * Backs updateTotals which, unlike updateTrackTotals, leaves updatedAtEpochMillis and syncStatus
   * as they are.
   */
  private val __preparedStmtOfUpdateTotals: SharedSQLiteStatement

  private val __preparedStmtOfUpdateEventCount: SharedSQLiteStatement

  /**
   * Backs markUploading, the compare-and-set that claims a survey for upload.
   */
  private val __preparedStmtOfMarkUploading: SharedSQLiteStatement

  private val __preparedStmtOfUpdateServerId: SharedSQLiteStatement

  /**
   * Backs markUploadFailed, which only touches rows still in 'uploading'.
   */
  private val __preparedStmtOfMarkUploadFailed: SharedSQLiteStatement

  /**
   * Backs markUploaded, whose SQL needs clientUuid in three places.
   */
  private val __preparedStmtOfMarkUploaded: SharedSQLiteStatement

  /**
   * Backs completeSurvey, whose single end-time argument fills two placeholders.
   */
  private val __preparedStmtOfCompleteSurvey: SharedSQLiteStatement

  /**
   * Backs clearTrackDeletePending, which lifts the block that markUploading and markUploaded place
   * on flagged rows.
   */
  private val __preparedStmtOfClearTrackDeletePending: SharedSQLiteStatement
  /**
   * Creates every statement object up front against the same database, so each update method only
   * acquires, binds and releases.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfPendingFieldSurvey = SurveyInsertionAdapter(__db)
    SurveyUpdateAdapter(__db)
    this.__preparedStmtOfUpdateTitle = UpdateTitleStatement(__db)
    this.__preparedStmtOfUpdateTitleIfMatches = UpdateTitleIfMatchesStatement(__db)
    this.__preparedStmtOfUpdateStatus = UpdateStatusStatement(__db)
    this.__preparedStmtOfUpdateTrackTotals = UpdateTrackTotalsStatement(__db)
    this.__preparedStmtOfUpdateTotals = UpdateTotalsStatement(__db)
    this.__preparedStmtOfUpdateEventCount = UpdateEventCountStatement(__db)
    UpdateSyncStatusStatement(__db)
    this.__preparedStmtOfMarkUploading = MarkUploadingStatement(__db)
    this.__preparedStmtOfUpdateServerId = UpdateServerIdStatement(__db)
    this.__preparedStmtOfMarkUploadFailed = MarkUploadFailedStatement(__db)
    this.__preparedStmtOfMarkUploaded = MarkUploadedStatement(__db)
    this.__preparedStmtOfCompleteSurvey = CompleteSurveyStatement(__db)
    this.__preparedStmtOfClearTrackDeletePending = ClearTrackDeletePendingStatement(__db)
  }

  /**
   * Inserts one survey inside a transaction. Under INSERT OR ABORT a constraint clash throws,
   * setTransactionSuccessful is skipped, and endTransaction in finally rolls the insert back
   * before the exception reaches the caller.
   */
  public override fun insertFieldSurvey(survey: PendingFieldSurvey) {
    // Throws when called from inside a suspending Room transaction, because this blocking path
    // opens its own transaction on the current thread.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPendingFieldSurvey.insert(survey)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Renames a survey owned by ownerUserId and stamps updatedAtEpochMillis without touching
   * syncStatus. It returns the count of changed rows, which is 0 when the uuid is unknown, null or
   * belongs to another owner.
   */
  public override fun updateTitle(
    ownerUserId: Int,
    updatedAtEpochMillis: Long,
    clientUuid: String?,
    title: String,
  ): Int {
    __db.assertNotSuspendingTransaction()
    // acquire hands back the shared compiled statement, and release in finally returns it. Every
    // placeholder is rebound on each call, so no value from an earlier call carries into this one.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTitle.acquire()
    // Positions follow the SQL text: title, update time, clientUuid, ownerUserId.
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, title)
    _argIndex = 2
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 3
    // A null clientUuid binds SQL NULL. clientUuid = NULL is never true, so the update then
    // changes no rows and 0 is returned.
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 4
    _stmt.bindLong(_argIndex, ownerUserId.toLong())
    // If executeUpdateDelete throws, setTransactionSuccessful is never reached and endTransaction
    // rolls the change back.
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      // endTransaction commits only when this call came first, so the count is taken before
      // marking success and returned after commit.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateTitle.release(_stmt)
    }
  }

  /**
   * Renames only while the stored title still equals expectedTitle, so a stale edit cannot
   * overwrite a newer one. With stored 'A', expectedTitle 'A' and title 'B', one row changes. A
   * second call that still expects 'A' now sees 'B' and returns 0.
   */
  public override fun updateTitleIfMatches(
    clientUuid: String?,
    ownerUserId: Int,
    expectedTitle: String?,
    title: String,
    updatedAtEpochMillis: Long,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTitleIfMatches.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, title)
    _argIndex = 2
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 3
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 4
    _stmt.bindLong(_argIndex, ownerUserId.toLong())
    _argIndex = 5
    // A null expectedTitle binds NULL, and title = NULL never matches, so the call returns 0
    // instead of renaming.
    if (expectedTitle == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, expectedTitle)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateTitleIfMatches.release(_stmt)
    }
  }

  /**
   * Sets status and endedAtEpochMillis for an owner's survey and resets syncStatus to 'pending',
   * so the change is queued for upload again. A null endedAtEpochMillis writes NULL, which clears
   * any earlier end time.
   */
  public override fun updateStatus(
    clientUuid: String?,
    ownerUserId: Int,
    status: String,
    endedAtEpochMillis: Long?,
    updatedAtEpochMillis: Long,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStatus.acquire()
    var _argIndex: Int = 1
    // Positions: status, end time, update time, clientUuid, ownerUserId.
    _stmt.bindString(_argIndex, status)
    _argIndex = 2
    if (endedAtEpochMillis == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, endedAtEpochMillis)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 4
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 5
    _stmt.bindLong(_argIndex, ownerUserId.toLong())
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateStatus.release(_stmt)
    }
  }

  /**
   * Overwrites the cached point count, event count and distance, stamps the update time and sets
   * syncStatus back to 'pending'. There is no owner filter, so any row with this clientUuid is
   * changed.
   */
  public override fun updateTrackTotals(
    clientUuid: String?,
    pointCount: Int,
    eventCount: Int,
    totalDistanceMeters: Double,
    updatedAtEpochMillis: Long,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTrackTotals.acquire()
    var _argIndex: Int = 1
    // Int counts are widened to Long because SQLite integer binding takes a Long.
    _stmt.bindLong(_argIndex, pointCount.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, eventCount.toLong())
    _argIndex = 3
    _stmt.bindDouble(_argIndex, totalDistanceMeters)
    _argIndex = 4
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 5
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateTrackTotals.release(_stmt)
    }
  }

  /**
   * Overwrites the same three totals as updateTrackTotals but leaves updatedAtEpochMillis and
   * syncStatus untouched. It therefore does not requeue the survey, and it does not disturb the
   * timestamp that markUploading compares against.
   */
  public override fun updateTotals(
    clientUuid: String?,
    pointCount: Int,
    eventCount: Int,
    totalDistanceMeters: Double,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTotals.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, pointCount.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, eventCount.toLong())
    _argIndex = 3
    _stmt.bindDouble(_argIndex, totalDistanceMeters)
    _argIndex = 4
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateTotals.release(_stmt)
    }
  }

  /**
   * Recomputes eventCount from pending_survey_events instead of taking a caller value, so the
   * cached count follows the real rows. With three event rows for the survey it stores 3, stamps
   * the time and marks the survey 'pending'.
   */
  public override fun refreshEventCount(updatedAtEpochMillis: Long, clientUuid: String?): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateEventCount.acquire()
    var _argIndex: Int = 1
    // clientUuid fills two placeholders: position 1 feeds the COUNT subquery and position 3 feeds
    // the WHERE on the survey row. A different value in either would count another survey's
    // events.
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 2
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 3
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateEventCount.release(_stmt)
    }
  }

  /**
   * Claims the survey by moving it to 'uploading' only while status, syncStatus and
   * updatedAtEpochMillis are still what the caller read and no track delete is pending. Suppose
   * the caller read updatedAt 1000 and syncStatus 'pending', and an edit meanwhile stamped 1005.
   * The WHERE then fails and 0 tells the caller the row changed since it was read. A result of 1
   * means this call made the transition.
   */
  public override fun markUploading(
    clientUuid: String?,
    ownerUserId: Int,
    requiredStatus: String?,
    currentSyncStatus: String?,
    expectedUpdatedAtEpochMillis: Long,
    updatedAtEpochMillis: Long,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkUploading.acquire()
    var _argIndex: Int = 1
    // The new time goes to position 1 in SET, while expectedUpdatedAtEpochMillis goes to position
    // 6 in the WHERE. Swapping them would test the row against the wrong timestamp.
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 2
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerUserId.toLong())
    _argIndex = 4
    // A null requiredStatus or currentSyncStatus binds NULL, which equals nothing in SQL, so the
    // claim then always returns 0.
    if (requiredStatus == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, requiredStatus)
    }
    _argIndex = 5
    if (currentSyncStatus == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, currentSyncStatus)
    }
    _argIndex = 6
    _stmt.bindLong(_argIndex, expectedUpdatedAtEpochMillis)
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfMarkUploading.release(_stmt)
    }
  }

  /**
   * Stores serverId by clientUuid alone, with no owner filter. It leaves syncStatus, lastError and
   * updatedAtEpochMillis as they are, so a claim taken by markUploading still compares against the
   * same timestamp.
   */
  public override fun updateServerId(serverId: Int, clientUuid: String?): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateServerId.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, serverId.toLong())
    _argIndex = 2
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateServerId.release(_stmt)
    }
  }

  /**
   * Records a failed upload. Only a row still in 'uploading' moves to 'failed', so a row already
   * uploaded, or requeued as 'pending' by an edit, is left alone and 0 is returned.
   */
  public override fun markUploadFailed(
    clientUuid: String?,
    serverId: Int?,
    lastError: String?,
    updatedAtEpochMillis: Long,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkUploadFailed.acquire()
    var _argIndex: Int = 1
    // A null serverId binds NULL, so COALESCE keeps the stored id. For example, stored 42 with a
    // null argument stays 42, and with 57 it becomes 57.
    if (serverId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, serverId.toLong())
    }
    _argIndex = 2
    // lastError is written as given, so a null here clears any earlier message.
    if (lastError == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, lastError)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 4
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfMarkUploadFailed.release(_stmt)
    }
  }

  /**
   * Finishes an upload only when nothing is left to send. The row must still be 'uploading', carry
   * expectedStatus and have no pending track delete, and no track point or event row for it may
   * have a syncStatus other than 'uploaded'. If any check fails the row stays 'uploading' and 0 is
   * returned.
   */
  public override fun markUploaded(
    clientUuid: String?,
    serverId: Int?,
    expectedStatus: String?,
    updatedAtEpochMillis: Long,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkUploaded.acquire()
    var _argIndex: Int = 1
    // serverId is required: the !! throws NullPointerException on null before the update runs.
    _stmt.bindLong(_argIndex, serverId!!.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 3
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 4
    if (expectedStatus == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, expectedStatus)
    }
    // clientUuid is bound three times: at position 3 for the survey row, and at 5 and 6 for the
    // track point and event subqueries. All three carry the same value.
    _argIndex = 5
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 6
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfMarkUploaded.release(_stmt)
    }
  }

  /**
   * Clears trackDeletePending for one owner's survey and stamps the time, leaving syncStatus as it
   * was. Until this runs, markUploading and markUploaded both skip the row, since each requires
   * trackDeletePending = 0.
   */
  public override fun clearTrackDeletePending(
    ownerUserId: Int,
    updatedAtEpochMillis: Long,
    clientUuid: String?,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearTrackDeletePending.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, updatedAtEpochMillis)
    _argIndex = 2
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, ownerUserId.toLong())
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfClearTrackDeletePending.release(_stmt)
    }
  }

  /**
   * Ends a survey: pointCount and distance drop to 0, eventCount is kept, trackDeletePending is
   * set, and the row is unhidden and requeued as 'pending'. Status and end time change only from
   * ACTIVE or PAUSED. An ACTIVE survey ended at 5000 becomes COMPLETED with endedAt 5000, while an
   * already COMPLETED one keeps its earlier end time but still has its totals zeroed.
   */
  public override fun completeSurvey(
    ownerUserId: Int,
    endedAtEpochMillis: Long,
    clientUuid: String?,
  ): Int {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfCompleteSurvey.acquire()
    var _argIndex: Int = 1
    // The same endedAtEpochMillis fills position 1, the end time inside the CASE, and position 2,
    // updatedAtEpochMillis, so every matched row gets this value as its update time.
    _stmt.bindLong(_argIndex, endedAtEpochMillis)
    _argIndex = 2
    _stmt.bindLong(_argIndex, endedAtEpochMillis)
    _argIndex = 3
    if (clientUuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, clientUuid)
    }
    _argIndex = 4
    _stmt.bindLong(_argIndex, ownerUserId.toLong())
    __db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
      __preparedStmtOfCompleteSurvey.release(_stmt)
    }
  }

  /**
   * Streams the owner's visible surveys, newest start first. The callable re-runs whenever
   * pending_field_surveys is invalidated, so each committed write from the methods above yields a
   * fresh list. Rows with hiddenFromSurveyList = 1 never appear.
   */
  public override fun observeFieldSurveys(ownerUserId: Int): Flow<List<PendingFieldSurvey>> {
    val _sql: String = "SELECT * FROM pending_field_surveys WHERE ownerUserId = ? AND hiddenFromSurveyList = 0 ORDER BY startedAtEpochMillis DESC"
    // The query is bound once here and reused by every re-run of the callable. For that reason it
    // is released only in finalize, not after the first read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerUserId.toLong())
    // false means the read is not wrapped in a transaction. The table array names what triggers a
    // re-run, so changes confined to other tables do not refresh this list.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("pending_field_surveys"), object :
        Callable<List<PendingFieldSurvey>> {
      public override fun call(): List<PendingFieldSurvey> {
        // Each emission opens a fresh cursor over the bound query, and the finally closes it even
        // when mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are resolved once per run, outside the row loop. getColumnIndexOrThrow
          // throws if a column is absent from the result.
          val _columnIndexOfClientUuid: Int = getColumnIndexOrThrow(_cursor, "clientUuid")
          val _columnIndexOfOwnerUserId: Int = getColumnIndexOrThrow(_cursor, "ownerUserId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
          val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "teamId")
          val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfStartedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
              "startedAtEpochMillis")
          val _columnIndexOfEndedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
              "endedAtEpochMillis")
          val _columnIndexOfTotalDistanceMeters: Int = getColumnIndexOrThrow(_cursor,
              "totalDistanceMeters")
          val _columnIndexOfPointCount: Int = getColumnIndexOrThrow(_cursor, "pointCount")
          val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_cursor, "eventCount")
          val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _columnIndexOfTrackDeletePending: Int = getColumnIndexOrThrow(_cursor,
              "trackDeletePending")
          val _columnIndexOfHiddenFromSurveyList: Int = getColumnIndexOrThrow(_cursor,
              "hiddenFromSurveyList")
          val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
          val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_cursor, "lastError")
          val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
              "updatedAtEpochMillis")
          // Sized from the cursor's row count, so the list need not grow while filling.
          val _result: MutableList<PendingFieldSurvey> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: PendingFieldSurvey
            // Nullable columns are checked with isNull first, because getString or getInt on NULL
            // would not give a Kotlin null.
            val _tmpClientUuid: String?
            if (_cursor.isNull(_columnIndexOfClientUuid)) {
              _tmpClientUuid = null
            } else {
              _tmpClientUuid = _cursor.getString(_columnIndexOfClientUuid)
            }
            val _tmpOwnerUserId: Int
            _tmpOwnerUserId = _cursor.getInt(_columnIndexOfOwnerUserId)
            val _tmpTitle: String?
            if (_cursor.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            }
            val _tmpNotes: String?
            if (_cursor.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _cursor.getString(_columnIndexOfNotes)
            }
            val _tmpTeamId: Int?
            if (_cursor.isNull(_columnIndexOfTeamId)) {
              _tmpTeamId = null
            } else {
              _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
            }
            val _tmpVisibility: String?
            if (_cursor.isNull(_columnIndexOfVisibility)) {
              _tmpVisibility = null
            } else {
              _tmpVisibility = _cursor.getString(_columnIndexOfVisibility)
            }
            val _tmpStatus: String?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_columnIndexOfStatus)
            }
            val _tmpStartedAtEpochMillis: Long
            _tmpStartedAtEpochMillis = _cursor.getLong(_columnIndexOfStartedAtEpochMillis)
            val _tmpEndedAtEpochMillis: Long?
            if (_cursor.isNull(_columnIndexOfEndedAtEpochMillis)) {
              _tmpEndedAtEpochMillis = null
            } else {
              _tmpEndedAtEpochMillis = _cursor.getLong(_columnIndexOfEndedAtEpochMillis)
            }
            val _tmpTotalDistanceMeters: Double
            _tmpTotalDistanceMeters = _cursor.getDouble(_columnIndexOfTotalDistanceMeters)
            val _tmpPointCount: Int
            _tmpPointCount = _cursor.getInt(_columnIndexOfPointCount)
            val _tmpEventCount: Int
            _tmpEventCount = _cursor.getInt(_columnIndexOfEventCount)
            val _tmpSyncStatus: String?
            if (_cursor.isNull(_columnIndexOfSyncStatus)) {
              _tmpSyncStatus = null
            } else {
              _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
            }
            // Booleans are stored as integers: any non-zero value reads as true and 0 as false.
            val _tmpTrackDeletePending: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfTrackDeletePending)
            _tmpTrackDeletePending = _tmp != 0
            val _tmpHiddenFromSurveyList: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfHiddenFromSurveyList)
            _tmpHiddenFromSurveyList = _tmp_1 != 0
            val _tmpServerId: Int?
            if (_cursor.isNull(_columnIndexOfServerId)) {
              _tmpServerId = null
            } else {
              _tmpServerId = _cursor.getInt(_columnIndexOfServerId)
            }
            val _tmpLastError: String?
            if (_cursor.isNull(_columnIndexOfLastError)) {
              _tmpLastError = null
            } else {
              _tmpLastError = _cursor.getString(_columnIndexOfLastError)
            }
            val _tmpUpdatedAtEpochMillis: Long
            _tmpUpdatedAtEpochMillis = _cursor.getLong(_columnIndexOfUpdatedAtEpochMillis)
            // Arguments are positional and follow the PendingFieldSurvey constructor order. The !!
            // on clientUuid, title, visibility, status and syncStatus makes a NULL in any of those
            // columns throw NullPointerException for the whole emission.
            _item = PendingFieldSurvey(_tmpClientUuid!!,_tmpOwnerUserId,_tmpTitle!!,_tmpNotes,_tmpTeamId,_tmpVisibility!!,_tmpStatus!!,_tmpStartedAtEpochMillis,_tmpEndedAtEpochMillis,_tmpTotalDistanceMeters,_tmpPointCount,_tmpEventCount,_tmpSyncStatus!!,_tmpTrackDeletePending,_tmpHiddenFromSurveyList,_tmpServerId,_tmpLastError,_tmpUpdatedAtEpochMillis)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the bound query only when the callable itself is finalized, since the Flow may
      // run it any number of times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the owner's visible survey in ACTIVE or PAUSED state with the latest start time, or
   * null if there is none. When several are open, ORDER BY with DESC and LIMIT 1 keeps only the
   * latest.
   */
  public override fun getActiveSurvey(ownerUserId: Int): PendingFieldSurvey? {
    val _sql: String = "SELECT * FROM pending_field_surveys WHERE ownerUserId = ? AND hiddenFromSurveyList = 0 AND status IN ('ACTIVE','PAUSED') ORDER BY startedAtEpochMillis DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerUserId.toLong())
    // Unlike the update methods, this read opens no transaction of its own.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfClientUuid: Int = getColumnIndexOrThrow(_cursor, "clientUuid")
      val _columnIndexOfOwnerUserId: Int = getColumnIndexOrThrow(_cursor, "ownerUserId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
      val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "teamId")
      val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _columnIndexOfStartedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "startedAtEpochMillis")
      val _columnIndexOfEndedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "endedAtEpochMillis")
      val _columnIndexOfTotalDistanceMeters: Int = getColumnIndexOrThrow(_cursor,
          "totalDistanceMeters")
      val _columnIndexOfPointCount: Int = getColumnIndexOrThrow(_cursor, "pointCount")
      val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_cursor, "eventCount")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
      val _columnIndexOfTrackDeletePending: Int = getColumnIndexOrThrow(_cursor,
          "trackDeletePending")
      val _columnIndexOfHiddenFromSurveyList: Int = getColumnIndexOrThrow(_cursor,
          "hiddenFromSurveyList")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_cursor, "lastError")
      val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "updatedAtEpochMillis")
      // moveToFirst is false on an empty result, which becomes the null return.
      val _result: PendingFieldSurvey?
      if (_cursor.moveToFirst()) {
        val _tmpClientUuid: String?
        if (_cursor.isNull(_columnIndexOfClientUuid)) {
          _tmpClientUuid = null
        } else {
          _tmpClientUuid = _cursor.getString(_columnIndexOfClientUuid)
        }
        val _tmpOwnerUserId: Int
        _tmpOwnerUserId = _cursor.getInt(_columnIndexOfOwnerUserId)
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpNotes: String?
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes)
        }
        val _tmpTeamId: Int?
        if (_cursor.isNull(_columnIndexOfTeamId)) {
          _tmpTeamId = null
        } else {
          _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
        }
        val _tmpVisibility: String?
        if (_cursor.isNull(_columnIndexOfVisibility)) {
          _tmpVisibility = null
        } else {
          _tmpVisibility = _cursor.getString(_columnIndexOfVisibility)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_columnIndexOfStatus)
        }
        val _tmpStartedAtEpochMillis: Long
        _tmpStartedAtEpochMillis = _cursor.getLong(_columnIndexOfStartedAtEpochMillis)
        val _tmpEndedAtEpochMillis: Long?
        if (_cursor.isNull(_columnIndexOfEndedAtEpochMillis)) {
          _tmpEndedAtEpochMillis = null
        } else {
          _tmpEndedAtEpochMillis = _cursor.getLong(_columnIndexOfEndedAtEpochMillis)
        }
        val _tmpTotalDistanceMeters: Double
        _tmpTotalDistanceMeters = _cursor.getDouble(_columnIndexOfTotalDistanceMeters)
        val _tmpPointCount: Int
        _tmpPointCount = _cursor.getInt(_columnIndexOfPointCount)
        val _tmpEventCount: Int
        _tmpEventCount = _cursor.getInt(_columnIndexOfEventCount)
        val _tmpSyncStatus: String?
        if (_cursor.isNull(_columnIndexOfSyncStatus)) {
          _tmpSyncStatus = null
        } else {
          _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
        }
        val _tmpTrackDeletePending: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_columnIndexOfTrackDeletePending)
        _tmpTrackDeletePending = _tmp != 0
        val _tmpHiddenFromSurveyList: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfHiddenFromSurveyList)
        _tmpHiddenFromSurveyList = _tmp_1 != 0
        val _tmpServerId: Int?
        if (_cursor.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _cursor.getInt(_columnIndexOfServerId)
        }
        val _tmpLastError: String?
        if (_cursor.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _cursor.getString(_columnIndexOfLastError)
        }
        val _tmpUpdatedAtEpochMillis: Long
        _tmpUpdatedAtEpochMillis = _cursor.getLong(_columnIndexOfUpdatedAtEpochMillis)
        // Same positional mapping as in observeFieldSurveys: a NULL in any column passed with !!
        // throws instead of yielding null.
        _result = PendingFieldSurvey(_tmpClientUuid!!,_tmpOwnerUserId,_tmpTitle!!,_tmpNotes,_tmpTeamId,_tmpVisibility!!,_tmpStatus!!,_tmpStartedAtEpochMillis,_tmpEndedAtEpochMillis,_tmpTotalDistanceMeters,_tmpPointCount,_tmpEventCount,_tmpSyncStatus!!,_tmpTrackDeletePending,_tmpHiddenFromSurveyList,_tmpServerId,_tmpLastError,_tmpUpdatedAtEpochMillis)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the query released back to its pool even when mapping throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up one survey by clientUuid but only when ownerUserId also matches, so another user's
   * uuid yields null. A null clientUuid yields null too, because clientUuid = NULL matches
   * nothing.
   */
  public override fun getSurvey(ownerUserId: Int, clientUuid: String?):
      PendingFieldSurvey? {
    val _sql: String = "SELECT * FROM pending_field_surveys WHERE clientUuid = ? AND ownerUserId = ? LIMIT 1"
    // The 2 is the placeholder count, the uuid and the owner, and must match the bindings below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (clientUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, clientUuid)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, ownerUserId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfClientUuid: Int = getColumnIndexOrThrow(_cursor, "clientUuid")
      val _columnIndexOfOwnerUserId: Int = getColumnIndexOrThrow(_cursor, "ownerUserId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
      val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "teamId")
      val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _columnIndexOfStartedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "startedAtEpochMillis")
      val _columnIndexOfEndedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "endedAtEpochMillis")
      val _columnIndexOfTotalDistanceMeters: Int = getColumnIndexOrThrow(_cursor,
          "totalDistanceMeters")
      val _columnIndexOfPointCount: Int = getColumnIndexOrThrow(_cursor, "pointCount")
      val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_cursor, "eventCount")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
      val _columnIndexOfTrackDeletePending: Int = getColumnIndexOrThrow(_cursor,
          "trackDeletePending")
      val _columnIndexOfHiddenFromSurveyList: Int = getColumnIndexOrThrow(_cursor,
          "hiddenFromSurveyList")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_cursor, "lastError")
      val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "updatedAtEpochMillis")
      val _result: PendingFieldSurvey?
      if (_cursor.moveToFirst()) {
        val _tmpClientUuid: String?
        if (_cursor.isNull(_columnIndexOfClientUuid)) {
          _tmpClientUuid = null
        } else {
          _tmpClientUuid = _cursor.getString(_columnIndexOfClientUuid)
        }
        val _tmpOwnerUserId: Int
        _tmpOwnerUserId = _cursor.getInt(_columnIndexOfOwnerUserId)
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpNotes: String?
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes)
        }
        val _tmpTeamId: Int?
        if (_cursor.isNull(_columnIndexOfTeamId)) {
          _tmpTeamId = null
        } else {
          _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
        }
        val _tmpVisibility: String?
        if (_cursor.isNull(_columnIndexOfVisibility)) {
          _tmpVisibility = null
        } else {
          _tmpVisibility = _cursor.getString(_columnIndexOfVisibility)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_columnIndexOfStatus)
        }
        val _tmpStartedAtEpochMillis: Long
        _tmpStartedAtEpochMillis = _cursor.getLong(_columnIndexOfStartedAtEpochMillis)
        val _tmpEndedAtEpochMillis: Long?
        if (_cursor.isNull(_columnIndexOfEndedAtEpochMillis)) {
          _tmpEndedAtEpochMillis = null
        } else {
          _tmpEndedAtEpochMillis = _cursor.getLong(_columnIndexOfEndedAtEpochMillis)
        }
        val _tmpTotalDistanceMeters: Double
        _tmpTotalDistanceMeters = _cursor.getDouble(_columnIndexOfTotalDistanceMeters)
        val _tmpPointCount: Int
        _tmpPointCount = _cursor.getInt(_columnIndexOfPointCount)
        val _tmpEventCount: Int
        _tmpEventCount = _cursor.getInt(_columnIndexOfEventCount)
        val _tmpSyncStatus: String?
        if (_cursor.isNull(_columnIndexOfSyncStatus)) {
          _tmpSyncStatus = null
        } else {
          _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
        }
        val _tmpTrackDeletePending: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_columnIndexOfTrackDeletePending)
        _tmpTrackDeletePending = _tmp != 0
        val _tmpHiddenFromSurveyList: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfHiddenFromSurveyList)
        _tmpHiddenFromSurveyList = _tmp_1 != 0
        val _tmpServerId: Int?
        if (_cursor.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _cursor.getInt(_columnIndexOfServerId)
        }
        val _tmpLastError: String?
        if (_cursor.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _cursor.getString(_columnIndexOfLastError)
        }
        val _tmpUpdatedAtEpochMillis: Long
        _tmpUpdatedAtEpochMillis = _cursor.getLong(_columnIndexOfUpdatedAtEpochMillis)
        // Built like the other readers, so a NULL in a required column throws here rather than
        // returning null.
        _result = PendingFieldSurvey(_tmpClientUuid!!,_tmpOwnerUserId,_tmpTitle!!,_tmpNotes,_tmpTeamId,_tmpVisibility!!,_tmpStatus!!,_tmpStartedAtEpochMillis,_tmpEndedAtEpochMillis,_tmpTotalDistanceMeters,_tmpPointCount,_tmpEventCount,_tmpSyncStatus!!,_tmpTrackDeletePending,_tmpHiddenFromSurveyList,_tmpServerId,_tmpLastError,_tmpUpdatedAtEpochMillis)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up a survey by clientUuid alone, across all owners, unlike getSurvey, which also
   * requires a matching ownerUserId.
   */
  public override fun getSurveyByClientUuid(clientUuid: String?): PendingFieldSurvey? {
    val _sql: String = "SELECT * FROM pending_field_surveys WHERE clientUuid = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (clientUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, clientUuid)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfClientUuid: Int = getColumnIndexOrThrow(_cursor, "clientUuid")
      val _columnIndexOfOwnerUserId: Int = getColumnIndexOrThrow(_cursor, "ownerUserId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
      val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "teamId")
      val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _columnIndexOfStartedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "startedAtEpochMillis")
      val _columnIndexOfEndedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "endedAtEpochMillis")
      val _columnIndexOfTotalDistanceMeters: Int = getColumnIndexOrThrow(_cursor,
          "totalDistanceMeters")
      val _columnIndexOfPointCount: Int = getColumnIndexOrThrow(_cursor, "pointCount")
      val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_cursor, "eventCount")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
      val _columnIndexOfTrackDeletePending: Int = getColumnIndexOrThrow(_cursor,
          "trackDeletePending")
      val _columnIndexOfHiddenFromSurveyList: Int = getColumnIndexOrThrow(_cursor,
          "hiddenFromSurveyList")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_cursor, "lastError")
      val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "updatedAtEpochMillis")
      val _result: PendingFieldSurvey?
      if (_cursor.moveToFirst()) {
        val _tmpClientUuid: String?
        if (_cursor.isNull(_columnIndexOfClientUuid)) {
          _tmpClientUuid = null
        } else {
          _tmpClientUuid = _cursor.getString(_columnIndexOfClientUuid)
        }
        val _tmpOwnerUserId: Int
        _tmpOwnerUserId = _cursor.getInt(_columnIndexOfOwnerUserId)
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpNotes: String?
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes)
        }
        val _tmpTeamId: Int?
        if (_cursor.isNull(_columnIndexOfTeamId)) {
          _tmpTeamId = null
        } else {
          _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
        }
        val _tmpVisibility: String?
        if (_cursor.isNull(_columnIndexOfVisibility)) {
          _tmpVisibility = null
        } else {
          _tmpVisibility = _cursor.getString(_columnIndexOfVisibility)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_columnIndexOfStatus)
        }
        val _tmpStartedAtEpochMillis: Long
        _tmpStartedAtEpochMillis = _cursor.getLong(_columnIndexOfStartedAtEpochMillis)
        val _tmpEndedAtEpochMillis: Long?
        if (_cursor.isNull(_columnIndexOfEndedAtEpochMillis)) {
          _tmpEndedAtEpochMillis = null
        } else {
          _tmpEndedAtEpochMillis = _cursor.getLong(_columnIndexOfEndedAtEpochMillis)
        }
        val _tmpTotalDistanceMeters: Double
        _tmpTotalDistanceMeters = _cursor.getDouble(_columnIndexOfTotalDistanceMeters)
        val _tmpPointCount: Int
        _tmpPointCount = _cursor.getInt(_columnIndexOfPointCount)
        val _tmpEventCount: Int
        _tmpEventCount = _cursor.getInt(_columnIndexOfEventCount)
        val _tmpSyncStatus: String?
        if (_cursor.isNull(_columnIndexOfSyncStatus)) {
          _tmpSyncStatus = null
        } else {
          _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
        }
        val _tmpTrackDeletePending: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_columnIndexOfTrackDeletePending)
        _tmpTrackDeletePending = _tmp != 0
        val _tmpHiddenFromSurveyList: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfHiddenFromSurveyList)
        _tmpHiddenFromSurveyList = _tmp_1 != 0
        val _tmpServerId: Int?
        if (_cursor.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _cursor.getInt(_columnIndexOfServerId)
        }
        val _tmpLastError: String?
        if (_cursor.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _cursor.getString(_columnIndexOfLastError)
        }
        val _tmpUpdatedAtEpochMillis: Long
        _tmpUpdatedAtEpochMillis = _cursor.getLong(_columnIndexOfUpdatedAtEpochMillis)
        // The ownerUserId stored on the row is returned as found, without comparing it to any
        // caller.
        _result = PendingFieldSurvey(_tmpClientUuid!!,_tmpOwnerUserId,_tmpTitle!!,_tmpNotes,_tmpTeamId,_tmpVisibility!!,_tmpStatus!!,_tmpStartedAtEpochMillis,_tmpEndedAtEpochMillis,_tmpTotalDistanceMeters,_tmpPointCount,_tmpEventCount,_tmpSyncStatus!!,_tmpTrackDeletePending,_tmpHiddenFromSurveyList,_tmpServerId,_tmpLastError,_tmpUpdatedAtEpochMillis)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Lists an owner's surveys that still need sync work, oldest start first: every row not yet
   * 'uploaded', plus uploaded rows whose track delete is still pending. Hidden rows are included,
   * unlike in observeFieldSurveys. Rows with (syncStatus, trackDeletePending) of (pending, 0),
   * (uploaded, 1) and (uploaded, 0) yield the first two.
   */
  public override fun getFieldSurveysByStatus(ownerUserId: Int): List<PendingFieldSurvey> {
    // Same predicate as countUnsynced, so the list length equals that count for the same owner and
    // moment.
    val _sql: String = "SELECT * FROM pending_field_surveys WHERE ownerUserId = ? AND (syncStatus != 'uploaded' OR trackDeletePending = 1) ORDER BY startedAtEpochMillis ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerUserId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _columnIndexOfClientUuid: Int = getColumnIndexOrThrow(_cursor, "clientUuid")
      val _columnIndexOfOwnerUserId: Int = getColumnIndexOrThrow(_cursor, "ownerUserId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
      val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "teamId")
      val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_cursor, "visibility")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
      val _columnIndexOfStartedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "startedAtEpochMillis")
      val _columnIndexOfEndedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "endedAtEpochMillis")
      val _columnIndexOfTotalDistanceMeters: Int = getColumnIndexOrThrow(_cursor,
          "totalDistanceMeters")
      val _columnIndexOfPointCount: Int = getColumnIndexOrThrow(_cursor, "pointCount")
      val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_cursor, "eventCount")
      val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
      val _columnIndexOfTrackDeletePending: Int = getColumnIndexOrThrow(_cursor,
          "trackDeletePending")
      val _columnIndexOfHiddenFromSurveyList: Int = getColumnIndexOrThrow(_cursor,
          "hiddenFromSurveyList")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _columnIndexOfLastError: Int = getColumnIndexOrThrow(_cursor, "lastError")
      val _columnIndexOfUpdatedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor,
          "updatedAtEpochMillis")
      val _result: MutableList<PendingFieldSurvey> = ArrayList(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: PendingFieldSurvey
        val _tmpClientUuid: String?
        if (_cursor.isNull(_columnIndexOfClientUuid)) {
          _tmpClientUuid = null
        } else {
          _tmpClientUuid = _cursor.getString(_columnIndexOfClientUuid)
        }
        val _tmpOwnerUserId: Int
        _tmpOwnerUserId = _cursor.getInt(_columnIndexOfOwnerUserId)
        val _tmpTitle: String?
        if (_cursor.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_columnIndexOfTitle)
        }
        val _tmpNotes: String?
        if (_cursor.isNull(_columnIndexOfNotes)) {
          _tmpNotes = null
        } else {
          _tmpNotes = _cursor.getString(_columnIndexOfNotes)
        }
        val _tmpTeamId: Int?
        if (_cursor.isNull(_columnIndexOfTeamId)) {
          _tmpTeamId = null
        } else {
          _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
        }
        val _tmpVisibility: String?
        if (_cursor.isNull(_columnIndexOfVisibility)) {
          _tmpVisibility = null
        } else {
          _tmpVisibility = _cursor.getString(_columnIndexOfVisibility)
        }
        val _tmpStatus: String?
        if (_cursor.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _cursor.getString(_columnIndexOfStatus)
        }
        val _tmpStartedAtEpochMillis: Long
        _tmpStartedAtEpochMillis = _cursor.getLong(_columnIndexOfStartedAtEpochMillis)
        val _tmpEndedAtEpochMillis: Long?
        if (_cursor.isNull(_columnIndexOfEndedAtEpochMillis)) {
          _tmpEndedAtEpochMillis = null
        } else {
          _tmpEndedAtEpochMillis = _cursor.getLong(_columnIndexOfEndedAtEpochMillis)
        }
        val _tmpTotalDistanceMeters: Double
        _tmpTotalDistanceMeters = _cursor.getDouble(_columnIndexOfTotalDistanceMeters)
        val _tmpPointCount: Int
        _tmpPointCount = _cursor.getInt(_columnIndexOfPointCount)
        val _tmpEventCount: Int
        _tmpEventCount = _cursor.getInt(_columnIndexOfEventCount)
        val _tmpSyncStatus: String?
        if (_cursor.isNull(_columnIndexOfSyncStatus)) {
          _tmpSyncStatus = null
        } else {
          _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
        }
        val _tmpTrackDeletePending: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_columnIndexOfTrackDeletePending)
        _tmpTrackDeletePending = _tmp != 0
        val _tmpHiddenFromSurveyList: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfHiddenFromSurveyList)
        _tmpHiddenFromSurveyList = _tmp_1 != 0
        val _tmpServerId: Int?
        if (_cursor.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _cursor.getInt(_columnIndexOfServerId)
        }
        val _tmpLastError: String?
        if (_cursor.isNull(_columnIndexOfLastError)) {
          _tmpLastError = null
        } else {
          _tmpLastError = _cursor.getString(_columnIndexOfLastError)
        }
        val _tmpUpdatedAtEpochMillis: Long
        _tmpUpdatedAtEpochMillis = _cursor.getLong(_columnIndexOfUpdatedAtEpochMillis)
        // Rows are added in cursor order, so the list keeps the ascending start-time order of the
        // SQL.
        _item = PendingFieldSurvey(_tmpClientUuid!!,_tmpOwnerUserId,_tmpTitle!!,_tmpNotes,_tmpTeamId,_tmpVisibility!!,_tmpStatus!!,_tmpStartedAtEpochMillis,_tmpEndedAtEpochMillis,_tmpTotalDistanceMeters,_tmpPointCount,_tmpEventCount,_tmpSyncStatus!!,_tmpTrackDeletePending,_tmpHiddenFromSurveyList,_tmpServerId,_tmpLastError,_tmpUpdatedAtEpochMillis)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Counts event rows for a survey straight from pending_survey_events, the same figure
   * refreshEventCount writes into eventCount.
   */
  public override fun countEvents(surveyClientUuid: String?): Int {
    val _sql: String = "SELECT COUNT(*) FROM pending_survey_events WHERE surveyClientUuid = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (surveyClientUuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, surveyClientUuid)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int
      // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor. A null
      // surveyClientUuid matches nothing, and the query itself returns 0.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Counts the rows getFieldSurveysByStatus would return for the owner, using the same predicate;
   * the two queries must change together to stay consistent.
   */
  public override fun countUnsynced(ownerUserId: Int): Int {
    val _sql: String = "SELECT COUNT(*) FROM pending_field_surveys WHERE ownerUserId = ? AND (syncStatus != 'uploaded' OR trackDeletePending = 1)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ownerUserId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
