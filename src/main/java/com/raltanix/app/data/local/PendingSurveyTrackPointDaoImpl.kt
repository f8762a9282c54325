/*
 * Stores survey track points in the pending_survey_track_points table through Room and returns
 * them in sequenceNo order. Points enter through upsertAll, which runs the shared bindPoint binder
 * inside one transaction. Readers either take a one-time snapshot or collect a Flow that
 * re-queries whenever the table changes. getSurveyEvents reads up to 500 points that are not
 * 'uploaded', and markSynced or markFailedByIds then set the status per id; because only
 * 'uploaded' rows drop out of that read, failed points appear in it again. deleteSurvey removes a
 * survey's points only after an ownership check against pending_field_surveys, and every blocking
 * method calls Room's assertNotMainThread before touching the database.
 */
package com.raltanix.app.data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Wraps one RoomDatabase and builds all statements against it. The two insert adapters and the
 * delete statement are created once per instance and reused. The read queries and the id-list
 * updates are built fresh on every call.
 */
class PendingSurveyTrackPointDaoImpl(
    @JvmField val database: RoomDatabase,
) : SurveyDao {
    /**
     * INSERT OR REPLACE: a key or unique conflict replaces the existing row instead of throwing.
     * The nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid.
     */
    private val __insertAdapterOfPendingSurveyTrackPoint: EntityInsertionAdapter<PendingSurveyTrackPoint> = object : EntityInsertionAdapter<PendingSurveyTrackPoint>(database) {
        // The column list fixes the placeholder positions that bindPoint fills: id is position 1
        // and errorMessage is position 18. Adding or reordering a column means changing this SQL,
        // the OR IGNORE SQL and the binder together.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pending_survey_track_points` (`id`,`surveyClientUuid`,`clientPointId`,`sequenceNo`,`latitudeEncrypted`,`longitudeEncrypted`,`coordinateReference`,`horizontalAccuracyMeters`,`altitudeMeters`,`verticalAccuracyMeters`,`observedAtEpochMillis`,`receivedAtEpochMillis`,`provider`,`source`,`isMock`,`permissionGranularity`,`syncStatus`,`errorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // For a list, the adapter binds and executes one entity at a time on the same compiled
        // statement, so bindPoint must set every position each time.
        protected override fun bind(statement: SupportSQLiteStatement, entity: PendingSurveyTrackPoint) {
            bindPoint(statement, entity)
        }
    }

    /**
     * Uses the same column list and binder as the replacing adapter, but with OR IGNORE. If a
     * point's id or unique key already exists, the stored row stays untouched and the new point is
     * dropped without an error.
     */
    private val __insertAdapterOfPendingSurveyTrackPoint_1: EntityInsertionAdapter<PendingSurveyTrackPoint> = object : EntityInsertionAdapter<PendingSurveyTrackPoint>(database) {
        protected override fun createQuery(): String = "INSERT OR IGNORE INTO `pending_survey_track_points` (`id`,`surveyClientUuid`,`clientPointId`,`sequenceNo`,`latitudeEncrypted`,`longitudeEncrypted`,`coordinateReference`,`horizontalAccuracyMeters`,`altitudeMeters`,`verticalAccuracyMeters`,`observedAtEpochMillis`,`receivedAtEpochMillis`,`provider`,`source`,`isMock`,`permissionGranularity`,`syncStatus`,`errorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: PendingSurveyTrackPoint) {
            bindPoint(statement, entity)
        }
    }

    /**
     * Compiled once and shared between calls. acquire hands out the statement, and release must
     * return it, which deleteSurvey does in its finally block.
     */
    private val __preparedStmtOfDeleteSurvey: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // The survey uuid appears twice, once as the point filter and once inside the EXISTS
        // check, so it takes placeholders 1 and 2, and the owner id takes 3. If no
        // pending_field_surveys row matches both the uuid and the owner, EXISTS is false for every
        // point and nothing is deleted.
        protected override fun createQuery(): String = "DELETE FROM pending_survey_track_points WHERE surveyClientUuid = ? AND EXISTS (SELECT 1 FROM pending_field_surveys WHERE clientUuid = ? AND ownerUserId = ?)"
    }

    /**
     * Goes through the OR REPLACE adapter, so a point with an existing id overwrites that row.
     * Returns one rowid per input point, in input order. An empty list commits an
     * empty transaction and returns an empty list.
     */
    override fun upsertAll(points: List<PendingSurveyTrackPoint>): List<Long> {
        // Room's assertNotMainThread throws when called on the main thread, unless the database
        // was built to allow main-thread queries.
        database.assertNotMainThread()
        // One transaction for the whole batch means the points land together. If any insert
        // throws, endTransaction runs without setTransactionSuccessful and every insert of the
        // batch rolls back.
        database.beginTransaction()
        try {
            // Example: two points, one with id 0 and one with id 12 that already exists. The first
            // gets a fresh rowid, say 40, and the second replaces row 12, so the result is [40,
            // 12].
            val _result: List<Long> = __insertAdapterOfPendingSurveyTrackPoint.insertAndReturnIdsList(points)
            // Must come after the insert and before endTransaction; without it, endTransaction
            // rolls the batch back.
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns at most 500 points of one survey whose syncStatus is not 'uploaded', lowest
     * sequenceNo first. These are the rows that markSynced has not yet moved to 'uploaded'.
     */
    override fun getSurveyEvents(surveyClientUuid: String?): List<PendingSurveyTrackPoint> {
        // The != test also drops rows whose syncStatus is NULL, because a comparison with NULL is
        // never true. 'failed' and any other non-null status stay in the result.
        val _sql: String = "SELECT * FROM pending_survey_track_points WHERE surveyClientUuid = ? AND syncStatus != 'uploaded' ORDER BY sequenceNo ASC LIMIT ?"
        // acquire takes a pooled query object sized for two arguments. It must be released after
        // use, which the finally block does even when mapping throws.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // A null uuid binds NULL, and surveyClientUuid = NULL never matches, so the result is an
        // empty list rather than an error.
        if (surveyClientUuid == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, surveyClientUuid)
        }
        _argIndex = 2
        // The limit is fixed at 500. Example: a survey with 750 unsent points yields the 500
        // lowest sequenceNo values first. Once markSynced sets those to 'uploaded', the next call
        // yields the remaining 250.
        _statement.bindLong(_argIndex, 500)
        database.assertNotMainThread()
        // The query runs on the calling thread. The finally block closes the cursor and releases
        // the pooled query object whether mapping succeeds or throws.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Columns are found by name, so their order in SELECT * does not matter. A column
            // missing from the table makes getColumnIndexOrThrow throw before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfSurveyClientUuid: Int = getColumnIndexOrThrow(_cursor, "surveyClientUuid")
            val _columnIndexOfClientPointId: Int = getColumnIndexOrThrow(_cursor, "clientPointId")
            val _columnIndexOfSequenceNo: Int = getColumnIndexOrThrow(_cursor, "sequenceNo")
            val _columnIndexOfLatitudeEncrypted: Int = getColumnIndexOrThrow(_cursor, "latitudeEncrypted")
            val _columnIndexOfLongitudeEncrypted: Int = getColumnIndexOrThrow(_cursor, "longitudeEncrypted")
            val _columnIndexOfCoordinateReference: Int = getColumnIndexOrThrow(_cursor, "coordinateReference")
            val _columnIndexOfHorizontalAccuracyMeters: Int = getColumnIndexOrThrow(_cursor, "horizontalAccuracyMeters")
            val _columnIndexOfAltitudeMeters: Int = getColumnIndexOrThrow(_cursor, "altitudeMeters")
            val _columnIndexOfVerticalAccuracyMeters: Int = getColumnIndexOrThrow(_cursor, "verticalAccuracyMeters")
            val _columnIndexOfObservedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor, "observedAtEpochMillis")
            val _columnIndexOfReceivedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor, "receivedAtEpochMillis")
            val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _columnIndexOfIsMock: Int = getColumnIndexOrThrow(_cursor, "isMock")
            val _columnIndexOfPermissionGranularity: Int = getColumnIndexOrThrow(_cursor, "permissionGranularity")
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
            val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_cursor, "errorMessage")
            // Presized to the row count, which the LIMIT keeps at 500 or fewer.
            val _result: MutableList<PendingSurveyTrackPoint> = ArrayList<PendingSurveyTrackPoint>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: PendingSurveyTrackPoint
                val _tmpId: Long = _cursor.getLong(_columnIndexOfId)
                val _tmpSurveyClientUuid: String?
                if (_cursor.isNull(_columnIndexOfSurveyClientUuid)) {
                    _tmpSurveyClientUuid = null
                } else {
                    _tmpSurveyClientUuid = _cursor.getString(_columnIndexOfSurveyClientUuid)
                }
                val _tmpClientPointId: String?
                if (_cursor.isNull(_columnIndexOfClientPointId)) {
                    _tmpClientPointId = null
                } else {
                    _tmpClientPointId = _cursor.getString(_columnIndexOfClientPointId)
                }
                val _tmpSequenceNo: Int = _cursor.getInt(_columnIndexOfSequenceNo)
                val _tmpLatitudeEncrypted: String?
                if (_cursor.isNull(_columnIndexOfLatitudeEncrypted)) {
                    _tmpLatitudeEncrypted = null
                } else {
                    _tmpLatitudeEncrypted = _cursor.getString(_columnIndexOfLatitudeEncrypted)
                }
                val _tmpLongitudeEncrypted: String?
                if (_cursor.isNull(_columnIndexOfLongitudeEncrypted)) {
                    _tmpLongitudeEncrypted = null
                } else {
                    _tmpLongitudeEncrypted = _cursor.getString(_columnIndexOfLongitudeEncrypted)
                }
                val _tmpCoordinateReference: String?
                if (_cursor.isNull(_columnIndexOfCoordinateReference)) {
                    _tmpCoordinateReference = null
                } else {
                    _tmpCoordinateReference = _cursor.getString(_columnIndexOfCoordinateReference)
                }
                // The isNull check lets a missing accuracy come back as a Kotlin null. getFloat
                // alone could not express that the value is absent.
                val _tmpHorizontalAccuracyMeters: Float?
                if (_cursor.isNull(_columnIndexOfHorizontalAccuracyMeters)) {
                    _tmpHorizontalAccuracyMeters = null
                } else {
                    _tmpHorizontalAccuracyMeters = _cursor.getFloat(_columnIndexOfHorizontalAccuracyMeters)
                }
                val _tmpAltitudeMeters: Double?
                if (_cursor.isNull(_columnIndexOfAltitudeMeters)) {
                    _tmpAltitudeMeters = null
                } else {
                    _tmpAltitudeMeters = _cursor.getDouble(_columnIndexOfAltitudeMeters)
                }
                val _tmpVerticalAccuracyMeters: Float?
                if (_cursor.isNull(_columnIndexOfVerticalAccuracyMeters)) {
                    _tmpVerticalAccuracyMeters = null
                } else {
                    _tmpVerticalAccuracyMeters = _cursor.getFloat(_columnIndexOfVerticalAccuracyMeters)
                }
                val _tmpObservedAtEpochMillis: Long = _cursor.getLong(_columnIndexOfObservedAtEpochMillis)
                val _tmpReceivedAtEpochMillis: Long?
                if (_cursor.isNull(_columnIndexOfReceivedAtEpochMillis)) {
                    _tmpReceivedAtEpochMillis = null
                } else {
                    _tmpReceivedAtEpochMillis = _cursor.getLong(_columnIndexOfReceivedAtEpochMillis)
                }
                val _tmpProvider: String?
                if (_cursor.isNull(_columnIndexOfProvider)) {
                    _tmpProvider = null
                } else {
                    _tmpProvider = _cursor.getString(_columnIndexOfProvider)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_columnIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_columnIndexOfSource)
                }
                val _tmpIsMock: Boolean
                // isMock is stored as an integer, and any nonzero value reads as true, so 1 gives
                // true and 0 gives false.
                val _tmp: Int = _cursor.getInt(_columnIndexOfIsMock)
                _tmpIsMock = _tmp != 0
                val _tmpPermissionGranularity: String?
                if (_cursor.isNull(_columnIndexOfPermissionGranularity)) {
                    _tmpPermissionGranularity = null
                } else {
                    _tmpPermissionGranularity = _cursor.getString(_columnIndexOfPermissionGranularity)
                }
                val _tmpSyncStatus: String?
                if (_cursor.isNull(_columnIndexOfSyncStatus)) {
                    _tmpSyncStatus = null
                } else {
                    _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
                }
                val _tmpErrorMessage: String?
                if (_cursor.isNull(_columnIndexOfErrorMessage)) {
                    _tmpErrorMessage = null
                } else {
                    _tmpErrorMessage = _cursor.getString(_columnIndexOfErrorMessage)
                }
                // The !! marks the fields the entity requires: surveyClientUuid, clientPointId,
                // both encrypted coordinates, coordinateReference and syncStatus. A NULL in any of
                // them throws NullPointerException here and aborts the whole read, not just that
                // row.
                _item = PendingSurveyTrackPoint(_tmpId,_tmpSurveyClientUuid!!,_tmpClientPointId!!,_tmpSequenceNo,_tmpLatitudeEncrypted!!,_tmpLongitudeEncrypted!!,_tmpCoordinateReference!!,_tmpHorizontalAccuracyMeters,_tmpAltitudeMeters,_tmpVerticalAccuracyMeters,_tmpObservedAtEpochMillis,_tmpReceivedAtEpochMillis,_tmpProvider,_tmpSource,_tmpIsMock,_tmpPermissionGranularity,_tmpSyncStatus!!,_tmpErrorMessage)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Unlike getSurveyEvents, this covers every point of the survey, uploaded ones included, with
     * no row limit. The list is re-emitted whenever the table changes.
     */
    override fun observeSurveys(surveyClientUuid: String?): Flow<List<PendingSurveyTrackPoint>> {
        val _sql: String = "SELECT * FROM pending_survey_track_points WHERE surveyClientUuid = ? ORDER BY sequenceNo ASC"
        // Sized for the single uuid argument. The statement is bound once here and reused by every
        // rerun of the query below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null uuid binds NULL, so each emission is an empty list.
        if (surveyClientUuid == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, surveyClientUuid)
        }
        // createFlow reruns the Callable each time Room reports a change to
        // pending_survey_track_points, so a collector gets a fresh full list after every insert,
        // update or delete on that table. The false argument means the query does not run inside a
        // transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf<String>("pending_survey_track_points"), object : Callable<List<PendingSurveyTrackPoint>> {
            public override fun call(): List<PendingSurveyTrackPoint> {
                // The cursor is opened and closed on each rerun, while the bound statement is kept
                // for the next one.
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfSurveyClientUuid: Int = getColumnIndexOrThrow(_cursor, "surveyClientUuid")
                    val _columnIndexOfClientPointId: Int = getColumnIndexOrThrow(_cursor, "clientPointId")
                    val _columnIndexOfSequenceNo: Int = getColumnIndexOrThrow(_cursor, "sequenceNo")
                    val _columnIndexOfLatitudeEncrypted: Int = getColumnIndexOrThrow(_cursor, "latitudeEncrypted")
                    val _columnIndexOfLongitudeEncrypted: Int = getColumnIndexOrThrow(_cursor, "longitudeEncrypted")
                    val _columnIndexOfCoordinateReference: Int = getColumnIndexOrThrow(_cursor, "coordinateReference")
                    val _columnIndexOfHorizontalAccuracyMeters: Int = getColumnIndexOrThrow(_cursor, "horizontalAccuracyMeters")
                    val _columnIndexOfAltitudeMeters: Int = getColumnIndexOrThrow(_cursor, "altitudeMeters")
                    val _columnIndexOfVerticalAccuracyMeters: Int = getColumnIndexOrThrow(_cursor, "verticalAccuracyMeters")
                    val _columnIndexOfObservedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor, "observedAtEpochMillis")
                    val _columnIndexOfReceivedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor, "receivedAtEpochMillis")
                    val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
                    val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _columnIndexOfIsMock: Int = getColumnIndexOrThrow(_cursor, "isMock")
                    val _columnIndexOfPermissionGranularity: Int = getColumnIndexOrThrow(_cursor, "permissionGranularity")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_cursor, "errorMessage")
                    // Each emission is a new list built from a new cursor, so a collector never
                    // sees an earlier list change.
                    val _result: MutableList<PendingSurveyTrackPoint> = ArrayList<PendingSurveyTrackPoint>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: PendingSurveyTrackPoint
                        val _tmpId: Long = _cursor.getLong(_columnIndexOfId)
                        val _tmpSurveyClientUuid: String?
                        if (_cursor.isNull(_columnIndexOfSurveyClientUuid)) {
                            _tmpSurveyClientUuid = null
                        } else {
                            _tmpSurveyClientUuid = _cursor.getString(_columnIndexOfSurveyClientUuid)
                        }
                        val _tmpClientPointId: String?
                        if (_cursor.isNull(_columnIndexOfClientPointId)) {
                            _tmpClientPointId = null
                        } else {
                            _tmpClientPointId = _cursor.getString(_columnIndexOfClientPointId)
                        }
                        val _tmpSequenceNo: Int = _cursor.getInt(_columnIndexOfSequenceNo)
                        val _tmpLatitudeEncrypted: String?
                        if (_cursor.isNull(_columnIndexOfLatitudeEncrypted)) {
                            _tmpLatitudeEncrypted = null
                        } else {
                            _tmpLatitudeEncrypted = _cursor.getString(_columnIndexOfLatitudeEncrypted)
                        }
                        val _tmpLongitudeEncrypted: String?
                        if (_cursor.isNull(_columnIndexOfLongitudeEncrypted)) {
                            _tmpLongitudeEncrypted = null
                        } else {
                            _tmpLongitudeEncrypted = _cursor.getString(_columnIndexOfLongitudeEncrypted)
                        }
                        val _tmpCoordinateReference: String?
                        if (_cursor.isNull(_columnIndexOfCoordinateReference)) {
                            _tmpCoordinateReference = null
                        } else {
                            _tmpCoordinateReference = _cursor.getString(_columnIndexOfCoordinateReference)
                        }
                        val _tmpHorizontalAccuracyMeters: Float?
                        if (_cursor.isNull(_columnIndexOfHorizontalAccuracyMeters)) {
                            _tmpHorizontalAccuracyMeters = null
                        } else {
                            _tmpHorizontalAccuracyMeters = _cursor.getFloat(_columnIndexOfHorizontalAccuracyMeters)
                        }
                        val _tmpAltitudeMeters: Double?
                        if (_cursor.isNull(_columnIndexOfAltitudeMeters)) {
                            _tmpAltitudeMeters = null
                        } else {
                            _tmpAltitudeMeters = _cursor.getDouble(_columnIndexOfAltitudeMeters)
                        }
                        val _tmpVerticalAccuracyMeters: Float?
                        if (_cursor.isNull(_columnIndexOfVerticalAccuracyMeters)) {
                            _tmpVerticalAccuracyMeters = null
                        } else {
                            _tmpVerticalAccuracyMeters = _cursor.getFloat(_columnIndexOfVerticalAccuracyMeters)
                        }
                        val _tmpObservedAtEpochMillis: Long = _cursor.getLong(_columnIndexOfObservedAtEpochMillis)
                        val _tmpReceivedAtEpochMillis: Long?
                        if (_cursor.isNull(_columnIndexOfReceivedAtEpochMillis)) {
                            _tmpReceivedAtEpochMillis = null
                        } else {
                            _tmpReceivedAtEpochMillis = _cursor.getLong(_columnIndexOfReceivedAtEpochMillis)
                        }
                        val _tmpProvider: String?
                        if (_cursor.isNull(_columnIndexOfProvider)) {
                            _tmpProvider = null
                        } else {
                            _tmpProvider = _cursor.getString(_columnIndexOfProvider)
                        }
                        val _tmpSource: String?
                        if (_cursor.isNull(_columnIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _cursor.getString(_columnIndexOfSource)
                        }
                        val _tmpIsMock: Boolean
                        val _tmp: Int = _cursor.getInt(_columnIndexOfIsMock)
                        _tmpIsMock = _tmp != 0
                        val _tmpPermissionGranularity: String?
                        if (_cursor.isNull(_columnIndexOfPermissionGranularity)) {
                            _tmpPermissionGranularity = null
                        } else {
                            _tmpPermissionGranularity = _cursor.getString(_columnIndexOfPermissionGranularity)
                        }
                        val _tmpSyncStatus: String?
                        if (_cursor.isNull(_columnIndexOfSyncStatus)) {
                            _tmpSyncStatus = null
                        } else {
                            _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
                        }
                        val _tmpErrorMessage: String?
                        if (_cursor.isNull(_columnIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _cursor.getString(_columnIndexOfErrorMessage)
                        }
                        // A NULL in a required column throws here. Inside the flow, the error
                        // reaches the collector rather than the caller of observeSurveys.
                        _item = PendingSurveyTrackPoint(_tmpId,_tmpSurveyClientUuid!!,_tmpClientPointId!!,_tmpSequenceNo,_tmpLatitudeEncrypted!!,_tmpLongitudeEncrypted!!,_tmpCoordinateReference!!,_tmpHorizontalAccuracyMeters,_tmpAltitudeMeters,_tmpVerticalAccuracyMeters,_tmpObservedAtEpochMillis,_tmpReceivedAtEpochMillis,_tmpProvider,_tmpSource,_tmpIsMock,_tmpPermissionGranularity,_tmpSyncStatus!!,_tmpErrorMessage)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The query object is released only when this Callable is garbage-collected, because
            // the flow may rerun the query at any time while it is alive.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Runs the same query as observeSurveys once, as a blocking call. It returns every point of
     * the survey in sequenceNo order, whatever its syncStatus, selected by the survey uuid alone.
     */
    override fun getSurveysByOwner(surveyClientUuid: String?): List<PendingSurveyTrackPoint> {
        val _sql: String = "SELECT * FROM pending_survey_track_points WHERE surveyClientUuid = ? ORDER BY sequenceNo ASC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null uuid binds NULL and matches no row, so the result is an empty list.
        if (surveyClientUuid == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, surveyClientUuid)
        }
        database.assertNotMainThread()
        // The cursor is read on the calling thread. The finally block closes it and releases the
        // query object.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfSurveyClientUuid: Int = getColumnIndexOrThrow(_cursor, "surveyClientUuid")
            val _columnIndexOfClientPointId: Int = getColumnIndexOrThrow(_cursor, "clientPointId")
            val _columnIndexOfSequenceNo: Int = getColumnIndexOrThrow(_cursor, "sequenceNo")
            val _columnIndexOfLatitudeEncrypted: Int = getColumnIndexOrThrow(_cursor, "latitudeEncrypted")
            val _columnIndexOfLongitudeEncrypted: Int = getColumnIndexOrThrow(_cursor, "longitudeEncrypted")
            val _columnIndexOfCoordinateReference: Int = getColumnIndexOrThrow(_cursor, "coordinateReference")
            val _columnIndexOfHorizontalAccuracyMeters: Int = getColumnIndexOrThrow(_cursor, "horizontalAccuracyMeters")
            val _columnIndexOfAltitudeMeters: Int = getColumnIndexOrThrow(_cursor, "altitudeMeters")
            val _columnIndexOfVerticalAccuracyMeters: Int = getColumnIndexOrThrow(_cursor, "verticalAccuracyMeters")
            val _columnIndexOfObservedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor, "observedAtEpochMillis")
            val _columnIndexOfReceivedAtEpochMillis: Int = getColumnIndexOrThrow(_cursor, "receivedAtEpochMillis")
            val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
            val _columnIndexOfIsMock: Int = getColumnIndexOrThrow(_cursor, "isMock")
            val _columnIndexOfPermissionGranularity: Int = getColumnIndexOrThrow(_cursor, "permissionGranularity")
            val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
            val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_cursor, "errorMessage")
            val _result: MutableList<PendingSurveyTrackPoint> = ArrayList<PendingSurveyTrackPoint>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: PendingSurveyTrackPoint
                val _tmpId: Long = _cursor.getLong(_columnIndexOfId)
                val _tmpSurveyClientUuid: String?
                if (_cursor.isNull(_columnIndexOfSurveyClientUuid)) {
                    _tmpSurveyClientUuid = null
                } else {
                    _tmpSurveyClientUuid = _cursor.getString(_columnIndexOfSurveyClientUuid)
                }
                val _tmpClientPointId: String?
                if (_cursor.isNull(_columnIndexOfClientPointId)) {
                    _tmpClientPointId = null
                } else {
                    _tmpClientPointId = _cursor.getString(_columnIndexOfClientPointId)
                }
                val _tmpSequenceNo: Int = _cursor.getInt(_columnIndexOfSequenceNo)
                val _tmpLatitudeEncrypted: String?
                if (_cursor.isNull(_columnIndexOfLatitudeEncrypted)) {
                    _tmpLatitudeEncrypted = null
                } else {
                    _tmpLatitudeEncrypted = _cursor.getString(_columnIndexOfLatitudeEncrypted)
                }
                val _tmpLongitudeEncrypted: String?
                if (_cursor.isNull(_columnIndexOfLongitudeEncrypted)) {
                    _tmpLongitudeEncrypted = null
                } else {
                    _tmpLongitudeEncrypted = _cursor.getString(_columnIndexOfLongitudeEncrypted)
                }
                val _tmpCoordinateReference: String?
                if (_cursor.isNull(_columnIndexOfCoordinateReference)) {
                    _tmpCoordinateReference = null
                } else {
                    _tmpCoordinateReference = _cursor.getString(_columnIndexOfCoordinateReference)
                }
                val _tmpHorizontalAccuracyMeters: Float?
                if (_cursor.isNull(_columnIndexOfHorizontalAccuracyMeters)) {
                    _tmpHorizontalAccuracyMeters = null
                } else {
                    _tmpHorizontalAccuracyMeters = _cursor.getFloat(_columnIndexOfHorizontalAccuracyMeters)
                }
                val _tmpAltitudeMeters: Double?
                if (_cursor.isNull(_columnIndexOfAltitudeMeters)) {
                    _tmpAltitudeMeters = null
                } else {
                    _tmpAltitudeMeters = _cursor.getDouble(_columnIndexOfAltitudeMeters)
                }
                val _tmpVerticalAccuracyMeters: Float?
                if (_cursor.isNull(_columnIndexOfVerticalAccuracyMeters)) {
                    _tmpVerticalAccuracyMeters = null
                } else {
                    _tmpVerticalAccuracyMeters = _cursor.getFloat(_columnIndexOfVerticalAccuracyMeters)
                }
                val _tmpObservedAtEpochMillis: Long = _cursor.getLong(_columnIndexOfObservedAtEpochMillis)
                val _tmpReceivedAtEpochMillis: Long?
                if (_cursor.isNull(_columnIndexOfReceivedAtEpochMillis)) {
                    _tmpReceivedAtEpochMillis = null
                } else {
                    _tmpReceivedAtEpochMillis = _cursor.getLong(_columnIndexOfReceivedAtEpochMillis)
                }
                val _tmpProvider: String?
                if (_cursor.isNull(_columnIndexOfProvider)) {
                    _tmpProvider = null
                } else {
                    _tmpProvider = _cursor.getString(_columnIndexOfProvider)
                }
                val _tmpSource: String?
                if (_cursor.isNull(_columnIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _cursor.getString(_columnIndexOfSource)
                }
                val _tmpIsMock: Boolean
                val _tmp: Int = _cursor.getInt(_columnIndexOfIsMock)
                _tmpIsMock = _tmp != 0
                val _tmpPermissionGranularity: String?
                if (_cursor.isNull(_columnIndexOfPermissionGranularity)) {
                    _tmpPermissionGranularity = null
                } else {
                    _tmpPermissionGranularity = _cursor.getString(_columnIndexOfPermissionGranularity)
                }
                val _tmpSyncStatus: String?
                if (_cursor.isNull(_columnIndexOfSyncStatus)) {
                    _tmpSyncStatus = null
                } else {
                    _tmpSyncStatus = _cursor.getString(_columnIndexOfSyncStatus)
                }
                val _tmpErrorMessage: String?
                if (_cursor.isNull(_columnIndexOfErrorMessage)) {
                    _tmpErrorMessage = null
                } else {
                    _tmpErrorMessage = _cursor.getString(_columnIndexOfErrorMessage)
                }
                // The same required-field rule as the other readers applies: a NULL in any of the
                // !!-marked columns throws and no list is returned.
                _item = PendingSurveyTrackPoint(_tmpId,_tmpSurveyClientUuid!!,_tmpClientPointId!!,_tmpSequenceNo,_tmpLatitudeEncrypted!!,_tmpLongitudeEncrypted!!,_tmpCoordinateReference!!,_tmpHorizontalAccuracyMeters,_tmpAltitudeMeters,_tmpVerticalAccuracyMeters,_tmpObservedAtEpochMillis,_tmpReceivedAtEpochMillis,_tmpProvider,_tmpSource,_tmpIsMock,_tmpPermissionGranularity,_tmpSyncStatus!!,_tmpErrorMessage)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    // Deletes the survey's points only when that survey belongs to the given owner.
    override fun deleteSurvey(ownerUserId: Int, surveyClientUuid: String?): Int {
        // Checked before acquiring the shared statement, so a main-thread call throws without
        // holding the statement.
        database.assertNotMainThread()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteSurvey.acquire()
        var _argIndex: Int = 1
        // Both uuid placeholders receive the same value. A null uuid binds NULL twice, matches
        // nothing, and the call returns 0.
        if (surveyClientUuid == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, surveyClientUuid)
        }
        _argIndex = 2
        if (surveyClientUuid == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, surveyClientUuid)
        }
        _argIndex = 3
        // ownerUserId is widened to Long for binding and is compared only inside EXISTS, against
        // pending_field_surveys.ownerUserId.
        _stmt.bindLong(_argIndex, ownerUserId.toLong())
        database.beginTransaction()
        try {
            // Returns the number of point rows removed. The result is 0 when the survey has no
            // points, belongs to another owner, or has no row in pending_field_surveys.
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
            // Release comes after endTransaction and also runs when the delete throws, so the
            // shared statement is always handed back for the next call.
            __preparedStmtOfDeleteSurvey.release(_stmt)
        }
    }

    /**
     * Sets each listed point to 'uploaded' and clears its errorMessage, which removes it from
     * later getSurveyEvents results. Returns how many rows changed.
     */
    public override fun markSynced(ids: List<Long>): Int {
        database.assertNotMainThread()
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE pending_survey_track_points SET syncStatus = 'uploaded', errorMessage = NULL WHERE id IN (")
        val _inputSize: Int = ids.size
        // Adds one placeholder per id at call time, so the statement is compiled fresh on each
        // call. Example: ids [4, 9, 15] give IN (?,?,?), with 4, 9 and 15 bound at positions 1 to
        // 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = database.compileStatement(_sql)
        var _argIndex: Int = 1
        // Ids that match no row change nothing, so the returned count can be smaller than
        // ids.size. A repeated id updates its row only once, and that row counts once.
        for (_item in ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _item)
            }
            _argIndex++
        }
        // The update runs inside its own transaction; if executeUpdateDelete throws,
        // endTransaction rolls back and no listed row changes.
        database.beginTransaction()
        try {
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Marks the listed points 'failed' and stores the message on each. They stay eligible for
     * getSurveyEvents, because only 'uploaded' rows are excluded there. Returns the number of rows
     * changed.
     */
    public override fun markFailedByIds(error: String, ids: List<Long>): Int {
        database.assertNotMainThread()
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE pending_survey_track_points SET syncStatus = 'failed', errorMessage = ? WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SupportSQLiteStatement = database.compileStatement(_sql)
        var _argIndex: Int = 1
        // The message takes position 1, so the ids start at 2. Example: error "timeout" and ids
        // [4, 9] bind "timeout", 4 and 9 to errorMessage = ? WHERE id IN (?,?).
        _stmt.bindString(_argIndex, error)
        _argIndex = 2
        for (_item in ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _item)
            }
            _argIndex++
        }
        database.beginTransaction()
        try {
            // Marking an already-failed point again overwrites its errorMessage with the new text
            // and still counts it as changed.
            val _result: Int = _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }
}

// Binds all 18 columns of the insert statements in table order.
private fun bindPoint(statement: SupportSQLiteStatement, entity: PendingSurveyTrackPoint) {
    // id is always bound as a number, never NULL. The insert SQL's nullif then decides whether
    // SQLite keeps it or assigns a new rowid.
    statement.bindLong(1, entity.id)
    // Each nullable field binds NULL when absent rather than a default value, so the readers see
    // exactly what was written.
    if (entity.surveyClientUuid == null) {
        statement.bindNull(2)
    } else {
        statement.bindString(2, entity.surveyClientUuid)
    }
    if (entity.clientPointId == null) {
        statement.bindNull(3)
    } else {
        statement.bindString(3, entity.clientPointId)
    }
    // sequenceNo is an Int widened to Long for binding. It is the ordering key of every read in
    // this DAO.
    statement.bindLong(4, entity.sequenceNo.toLong())
    if (entity.latitudeEncrypted == null) {
        statement.bindNull(5)
    } else {
        statement.bindString(5, entity.latitudeEncrypted)
    }
    if (entity.longitudeEncrypted == null) {
        statement.bindNull(6)
    } else {
        statement.bindString(6, entity.longitudeEncrypted)
    }
    if (entity.coordinateReference == null) {
        statement.bindNull(7)
    } else {
        statement.bindString(7, entity.coordinateReference)
    }
    if (entity.horizontalAccuracyMeters == null) {
        statement.bindNull(8)
    } else {
        // Float accuracies are widened to Double for binding and read back with getFloat. A value
        // exactly representable as a Float, such as 3.5f, comes back unchanged.
        statement.bindDouble(8, entity.horizontalAccuracyMeters.toDouble())
    }
    if (entity.altitudeMeters == null) {
        statement.bindNull(9)
    } else {
        statement.bindDouble(9, entity.altitudeMeters)
    }
    if (entity.verticalAccuracyMeters == null) {
        statement.bindNull(10)
    } else {
        statement.bindDouble(10, entity.verticalAccuracyMeters.toDouble())
    }
    // observedAtEpochMillis is bound without a null branch, while receivedAtEpochMillis on the
    // next line may be stored as NULL.
    statement.bindLong(11, entity.observedAtEpochMillis)
    if (entity.receivedAtEpochMillis == null) {
        statement.bindNull(12)
    } else {
        statement.bindLong(12, entity.receivedAtEpochMillis)
    }
    if (entity.provider == null) {
        statement.bindNull(13)
    } else {
        statement.bindString(13, entity.provider)
    }
    if (entity.source == null) {
        statement.bindNull(14)
    } else {
        statement.bindString(14, entity.source)
    }
    // SQLite has no boolean type, so isMock is stored as 1 or 0, which matches the nonzero test
    // the readers apply.
    val _tmp: Int = if (entity.isMock) 1 else 0
    statement.bindLong(15, _tmp.toLong())
    if (entity.permissionGranularity == null) {
        statement.bindNull(16)
    } else {
        statement.bindString(16, entity.permissionGranularity)
    }
    // syncStatus is the field the update methods overwrite with 'uploaded' or 'failed', and the
    // value stored here is what getSurveyEvents filters on until then.
    if (entity.syncStatus == null) {
        statement.bindNull(17)
    } else {
        statement.bindString(17, entity.syncStatus)
    }
    if (entity.errorMessage == null) {
        statement.bindNull(18)
    } else {
        statement.bindString(18, entity.errorMessage)
    }
}
