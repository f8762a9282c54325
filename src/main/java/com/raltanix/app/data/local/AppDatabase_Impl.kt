/*
 * Defines the on-device SQLite schema for five offline queues (specimens, their images, field
 * surveys, survey track points and survey events) and hands out one data-access object per queue.
 * Room calls createOpenHelper to wire the delegate below into the SQLite open helper: on a new
 * file createAllTables builds every table and index, onValidateSchema compares the live schema
 * with the expected one, and onOpen records the database and starts invalidation tracking. The
 * identity hash written into room_master_table is also passed to RoomOpenHelper, so a schema
 * change must update the CREATE statements, the validation tables and the hash together.
 * createInvalidationTracker names the same five tables so writes reach query observers, and
 * clearAllTables empties them in one transaction before compacting the file.
 */
package com.raltanix.app.data.local

import android.annotation.SuppressLint
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

/**
 * Suppresses lint errors for the calls into Room's restricted internal APIs used below, such as
 * TableInfo, RoomOpenHelper and dropFtsSyncTriggers.
 */
@SuppressLint("RestrictedApi")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on its first request and then reused for the life of this database object.
   * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
   * instance. This field is typed as PendingUploadDao, is backed by PendingSpecimenDaoImpl and is
   * returned by pendingSpecimenDao.
   */
  private val _pendingSpecimenDao: Lazy<PendingUploadDao> = lazy {
    PendingSpecimenDaoImpl(this)
  }

  /**
   * Same lazy, single-instance pattern; returned by pendingImageDao.
   */
  private val _pendingImageDao: Lazy<PendingImageDao> = lazy {
    PendingImageDaoImpl(this)
  }

  /**
   * Same lazy, single-instance pattern; returned by pendingFieldSurveyDao.
   */
  private val _pendingFieldSurveyDao: Lazy<PendingFieldSurveyDao> = lazy {
    PendingFieldSurveyDaoImpl(this)
  }

  /**
   * Typed as SurveyDao, built by PendingSurveyTrackPointDaoImpl and returned by
   * pendingSurveyTrackPointDao; like the others, it is created once on first use.
   */
  private val _pendingSurveyTrackPointDao: Lazy<SurveyDao> = lazy {
    PendingSurveyTrackPointDaoImpl(this)
  }

  /**
   * Same lazy, single-instance pattern; returned by pendingSurveyEventDao.
   */
  private val _pendingSurveyEventDao: Lazy<PendingSurveyEventDao> = lazy {
    PendingSurveyEventDaoImpl(this)
  }

  /**
   * Room calls this once while the database object is initialised. It wraps the schema delegate in
   * a RoomOpenHelper callback and asks the configured factory for a helper. Table creation,
   * migration and validation therefore do not happen here: they run when the helper first opens a
   * connection.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 11 passed to Delegate is the schema version. The helper compares it with the version
    // stored in the file to choose between creating the schema, migrating or simply opening. The
    // two hash strings after the delegate are the identity hash and the legacy hash that
    // RoomOpenHelper checks against room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(11) {
      // Runs only when the file has no schema yet. IF NOT EXISTS makes each statement do nothing
      // if the table or index is already present. Every column, type and NOT NULL flag here must
      // match the TableInfo built in onValidateSchema, or validation fails when the database
      // opens.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // id is an AUTOINCREMENT key, so SQLite does not reuse the id of a deleted row. Columns
        // without NOT NULL accept null. Flags such as isIdentified, isPublic, forSale and
        // locationIsMock are stored as INTEGER, and the coordinate columns are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_specimens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localId` TEXT NOT NULL, `ownerUserId` INTEGER, `fieldSurveyClientUuid` TEXT, `specimenCode` TEXT NOT NULL, `collectorNameEncrypted` TEXT, `collectDate` TEXT NOT NULL, `chineseName` TEXT, `latinName` TEXT, `familyChinese` TEXT, `familyLatin` TEXT, `orderChinese` TEXT, `orderLatin` TEXT, `habitat` TEXT, `substrate` TEXT, `habit` TEXT, `value` TEXT, `longitudeEncrypted` TEXT, `latitudeEncrypted` TEXT, `coordinateReference` TEXT, `horizontalAccuracyMeters` REAL, `observedAtEpochMillis` INTEGER, `receivedAtEpochMillis` INTEGER, `observedElapsedRealtimeNanos` INTEGER, `receivedElapsedRealtimeNanos` INTEGER, `altitudeMeters` REAL, `verticalAccuracyMeters` REAL, `locationProvider` TEXT, `locationSource` TEXT, `locationIsMock` INTEGER, `locationPermissionGranularity` TEXT, `addressProvider` TEXT, `addressProviderVersion` TEXT, `addressResolvedAtEpochMillis` INTEGER, `addressInputCoordinateReference` TEXT, `addressProviderCoordinateReference` TEXT, `altitude` TEXT, `locationName` TEXT, `description` TEXT, `notes` TEXT, `isIdentified` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `forSale` INTEGER NOT NULL, `tradeProductType` TEXT, `tradeSubType` TEXT, `tradePrice` REAL, `tradeQuantity` INTEGER, `tradeDescription` TEXT, `province` TEXT, `status` TEXT NOT NULL, `serverId` INTEGER, `createdAt` INTEGER NOT NULL, `lastUploadAttempt` INTEGER, `errorMessage` TEXT)")
        // Five plain (non-unique) indexes follow, on status, createdAt, serverId, ownerUserId and
        // fieldSurveyClientUuid. Each one must also appear in _indicesPendingSpecimens with the
        // same name, column and order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_specimens_status` ON `pending_specimens` (`status`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_specimens_createdAt` ON `pending_specimens` (`createdAt`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_specimens_serverId` ON `pending_specimens` (`serverId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_specimens_ownerUserId` ON `pending_specimens` (`ownerUserId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_specimens_fieldSurveyClientUuid` ON `pending_specimens` (`fieldSurveyClientUuid`)")
        // specimenId is NOT NULL, but no foreign key is declared. SQLite therefore does not check
        // that the referenced specimen row exists, and deleting a specimen row leaves its image
        // rows in place. serverSpecimenId is a separate nullable column with its own index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `specimenId` INTEGER NOT NULL, `ownerUserId` INTEGER, `localPath` TEXT NOT NULL, `status` TEXT NOT NULL, `serverUrl` TEXT, `createdAt` INTEGER NOT NULL, `errorMessage` TEXT, `serverSpecimenId` INTEGER)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_images_specimenId` ON `pending_images` (`specimenId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_images_status` ON `pending_images` (`status`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_images_serverSpecimenId` ON `pending_images` (`serverSpecimenId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_images_ownerUserId` ON `pending_images` (`ownerUserId`)")
        // This table is keyed by the text column clientUuid rather than by a rowid counter. The
        // caller must supply the key, and a second insert with the same clientUuid violates the
        // primary key. Unlike the specimen and image tables, ownerUserId is NOT NULL here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_field_surveys` (`clientUuid` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `title` TEXT NOT NULL, `notes` TEXT, `teamId` INTEGER, `visibility` TEXT NOT NULL, `status` TEXT NOT NULL, `startedAtEpochMillis` INTEGER NOT NULL, `endedAtEpochMillis` INTEGER, `totalDistanceMeters` REAL NOT NULL, `pointCount` INTEGER NOT NULL, `eventCount` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `trackDeletePending` INTEGER NOT NULL, `hiddenFromSurveyList` INTEGER NOT NULL, `serverId` INTEGER, `lastError` TEXT, `updatedAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`clientUuid`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_field_surveys_ownerUserId` ON `pending_field_surveys` (`ownerUserId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_field_surveys_status` ON `pending_field_surveys` (`status`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_field_surveys_syncStatus` ON `pending_field_surveys` (`syncStatus`)")
        // latitudeEncrypted, longitudeEncrypted and coordinateReference are NOT NULL in this
        // table, unlike in the specimen and event tables, so every stored point carries a position
        // and reference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_survey_track_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyClientUuid` TEXT NOT NULL, `clientPointId` TEXT NOT NULL, `sequenceNo` INTEGER NOT NULL, `latitudeEncrypted` TEXT NOT NULL, `longitudeEncrypted` TEXT NOT NULL, `coordinateReference` TEXT NOT NULL, `horizontalAccuracyMeters` REAL, `altitudeMeters` REAL, `verticalAccuracyMeters` REAL, `observedAtEpochMillis` INTEGER NOT NULL, `receivedAtEpochMillis` INTEGER, `provider` TEXT, `source` TEXT, `isMock` INTEGER NOT NULL, `permissionGranularity` TEXT, `syncStatus` TEXT NOT NULL, `errorMessage` TEXT)")
        // Within one survey each sequenceNo may appear only once. For example, a second point for
        // survey A with sequenceNo 5 breaks this index, so SQLite rejects it unless the insert's
        // conflict clause says otherwise.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_survey_track_points_surveyClientUuid_sequenceNo` ON `pending_survey_track_points` (`surveyClientUuid`, `sequenceNo`)")
        // This composite index serves filters on a survey plus its syncStatus. Because
        // surveyClientUuid is the leftmost column, SQLite can also use it for lookups by survey
        // alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_survey_track_points_surveyClientUuid_syncStatus` ON `pending_survey_track_points` (`surveyClientUuid`, `syncStatus`)")
        // clientPointId must be unique across the whole table, not just within one survey.
        // Re-inserting a point with a known clientPointId hits this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_survey_track_points_clientPointId` ON `pending_survey_track_points` (`clientPointId`)")
        // Event coordinates are nullable, so an event may be stored without a position.
        // occurredAtEpochMillis and eventType are always required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_survey_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyClientUuid` TEXT NOT NULL, `clientEventId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `occurredAtEpochMillis` INTEGER NOT NULL, `latitudeEncrypted` TEXT, `longitudeEncrypted` TEXT, `horizontalAccuracyMeters` REAL, `localReference` TEXT, `note` TEXT, `syncStatus` TEXT NOT NULL, `errorMessage` TEXT)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_pending_survey_events_surveyClientUuid_syncStatus` ON `pending_survey_events` (`surveyClientUuid`, `syncStatus`)")
        // clientEventId is unique table-wide, so writing the same event id a second time breaks
        // this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pending_survey_events_clientEventId` ON `pending_survey_events` (`clientEventId`)")
        // room_master_table holds a single row whose identity_hash Room compares, on open, with
        // the hash passed to RoomOpenHelper. INSERT OR REPLACE overwrites that row instead of
        // adding a second one, even if createAllTables runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9de6436f7527aa18c5b4eee0e11cb1b5')")
      }

      // Room uses this when it falls back to a destructive migration. It drops the five data
      // tables, and their indexes go with them. It then notifies each registered callback through
      // onDestructiveMigration. room_master_table is not dropped here.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `pending_specimens`")
        db.execSQL("DROP TABLE IF EXISTS `pending_images`")
        db.execSQL("DROP TABLE IF EXISTS `pending_field_surveys`")
        db.execSQL("DROP TABLE IF EXISTS `pending_survey_track_points`")
        db.execSQL("DROP TABLE IF EXISTS `pending_survey_events`")
        // mCallbacks is null when no callbacks were registered. It is read into a local once, so
        // the loop iterates one list.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Fires only for a newly created file, after the tables exist, so registered callbacks can
      // seed data. It does not run on later opens.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // Runs on every open. mDatabase is set and the invalidation tracker is initialised before
      // user callbacks run, so any writes those callbacks make already go through a tracked
      // database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Runs before migrations and removes Room's FTS content-sync triggers so they do not
      // interfere with migration SQL. None of the five tables here is an FTS table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // RoomOpenHelper calls this to confirm that the schema on disk matches this class, for
      // example after migrations have run. Tables are checked in a fixed order (specimens, images,
      // field surveys, track points, events), and the method returns at the first mismatch, so
      // later tables are not compared in that call. A false result makes opening the database fail
      // with the message built here.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Expected columns, keyed by name. Each Column takes the name, the SQL type, notNull, the
        // primary-key position (1 for the sole key column, 0 otherwise), a default value and its
        // origin. The capacity 54 equals the number of columns put below.
        val _columnsPendingSpecimens: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(54)
        // id has notNull true and key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL in createAllTables.
        _columnsPendingSpecimens.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("localId", TableInfo.Column("localId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // ownerUserId is nullable (notNull false) in this table, whereas pending_field_surveys
        // declares it NOT NULL.
        _columnsPendingSpecimens.put("ownerUserId", TableInfo.Column("ownerUserId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("fieldSurveyClientUuid", TableInfo.Column("fieldSurveyClientUuid",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("specimenCode", TableInfo.Column("specimenCode", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("collectorNameEncrypted",
            TableInfo.Column("collectorNameEncrypted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // collectDate is stored as TEXT NOT NULL, not as an epoch INTEGER like the other time
        // columns in this table.
        _columnsPendingSpecimens.put("collectDate", TableInfo.Column("collectDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("chineseName", TableInfo.Column("chineseName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("latinName", TableInfo.Column("latinName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("familyChinese", TableInfo.Column("familyChinese", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("familyLatin", TableInfo.Column("familyLatin", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("orderChinese", TableInfo.Column("orderChinese", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("orderLatin", TableInfo.Column("orderLatin", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("habitat", TableInfo.Column("habitat", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("substrate", TableInfo.Column("substrate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("habit", TableInfo.Column("habit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("value", TableInfo.Column("value", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Coordinates are compared as nullable TEXT. Changing them to REAL in the CREATE statement
        // without changing them here would fail validation.
        _columnsPendingSpecimens.put("longitudeEncrypted", TableInfo.Column("longitudeEncrypted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("latitudeEncrypted", TableInfo.Column("latitudeEncrypted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("coordinateReference", TableInfo.Column("coordinateReference",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("horizontalAccuracyMeters",
            TableInfo.Column("horizontalAccuracyMeters", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("observedAtEpochMillis",
            TableInfo.Column("observedAtEpochMillis", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("receivedAtEpochMillis",
            TableInfo.Column("receivedAtEpochMillis", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("observedElapsedRealtimeNanos",
            TableInfo.Column("observedElapsedRealtimeNanos", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("receivedElapsedRealtimeNanos",
            TableInfo.Column("receivedElapsedRealtimeNanos", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("altitudeMeters", TableInfo.Column("altitudeMeters", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("verticalAccuracyMeters",
            TableInfo.Column("verticalAccuracyMeters", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("locationProvider", TableInfo.Column("locationProvider", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("locationSource", TableInfo.Column("locationSource", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("locationIsMock", TableInfo.Column("locationIsMock", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("locationPermissionGranularity",
            TableInfo.Column("locationPermissionGranularity", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("addressProvider", TableInfo.Column("addressProvider", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("addressProviderVersion",
            TableInfo.Column("addressProviderVersion", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("addressResolvedAtEpochMillis",
            TableInfo.Column("addressResolvedAtEpochMillis", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("addressInputCoordinateReference",
            TableInfo.Column("addressInputCoordinateReference", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("addressProviderCoordinateReference",
            TableInfo.Column("addressProviderCoordinateReference", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // altitude (TEXT) and altitudeMeters (REAL) are separate columns, and both must be present
        // with these types.
        _columnsPendingSpecimens.put("altitude", TableInfo.Column("altitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("locationName", TableInfo.Column("locationName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The boolean flags isIdentified, isPublic and forSale are expected as INTEGER NOT NULL. A
        // migration that adds one must declare the same type and NOT NULL, or the comparison
        // fails.
        _columnsPendingSpecimens.put("isIdentified", TableInfo.Column("isIdentified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("isPublic", TableInfo.Column("isPublic", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("forSale", TableInfo.Column("forSale", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("tradeProductType", TableInfo.Column("tradeProductType", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("tradeSubType", TableInfo.Column("tradeSubType", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("tradePrice", TableInfo.Column("tradePrice", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("tradeQuantity", TableInfo.Column("tradeQuantity", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("tradeDescription", TableInfo.Column("tradeDescription", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("province", TableInfo.Column("province", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // status is NOT NULL and indexed. Rows are looked up by this column, so its type must stay
        // TEXT to match the CREATE statement.
        _columnsPendingSpecimens.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("serverId", TableInfo.Column("serverId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("lastUploadAttempt",
            TableInfo.Column("lastUploadAttempt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSpecimens.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected. The empty set means a foreign key added to this table on
        // disk would itself count as a mismatch.
        val _foreignKeysPendingSpecimens: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The expected indexes, five in all. Each Index lists its name, whether it is unique, its
        // columns and their sort orders, and all of these must agree with what TableInfo.read
        // finds on disk.
        val _indicesPendingSpecimens: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(5)
        _indicesPendingSpecimens.add(TableInfo.Index("index_pending_specimens_status", false,
            listOf("status"), listOf("ASC")))
        _indicesPendingSpecimens.add(TableInfo.Index("index_pending_specimens_createdAt", false,
            listOf("createdAt"), listOf("ASC")))
        _indicesPendingSpecimens.add(TableInfo.Index("index_pending_specimens_serverId", false,
            listOf("serverId"), listOf("ASC")))
        _indicesPendingSpecimens.add(TableInfo.Index("index_pending_specimens_ownerUserId", false,
            listOf("ownerUserId"), listOf("ASC")))
        _indicesPendingSpecimens.add(TableInfo.Index("index_pending_specimens_fieldSurveyClientUuid",
            false, listOf("fieldSurveyClientUuid"), listOf("ASC")))
        val _infoPendingSpecimens: TableInfo = TableInfo("pending_specimens",
            _columnsPendingSpecimens, _foreignKeysPendingSpecimens, _indicesPendingSpecimens)
        // TableInfo.read inspects the live table's columns, foreign keys and indexes so that
        // equals can compare the two descriptions.
        val _existingPendingSpecimens: TableInfo = TableInfo.read(db, "pending_specimens")
        // Any difference in a column, foreign key or index makes the tables unequal and stops
        // validation here.
        if (!_infoPendingSpecimens.equals(_existingPendingSpecimens)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions. trimMargin strips the indentation up to each |, so the text starts at
          // the left edge.
          return RoomOpenHelper.ValidationResult(false, """
              |pending_specimens(com.raltanix.app.data.local.PendingSpecimen).
               | Expected:
              |""".trimMargin() + _infoPendingSpecimens + """
              |
               | Found:
              |""".trimMargin() + _existingPendingSpecimens)
        }
        // Expected columns for pending_images. The capacity 9 equals its column count.
        val _columnsPendingImages: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsPendingImages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // specimenId is notNull true with key position 0: it is a required plain column, not part
        // of the key.
        _columnsPendingImages.put("specimenId", TableInfo.Column("specimenId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("ownerUserId", TableInfo.Column("ownerUserId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("localPath", TableInfo.Column("localPath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("serverUrl", TableInfo.Column("serverUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingImages.put("serverSpecimenId", TableInfo.Column("serverSpecimenId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected here either, which matches the CREATE statement, where
        // specimenId carries no REFERENCES clause.
        val _foreignKeysPendingImages: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The expected indexes, four in all, each on a single column in ascending order.
        val _indicesPendingImages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
        _indicesPendingImages.add(TableInfo.Index("index_pending_images_specimenId", false,
            listOf("specimenId"), listOf("ASC")))
        _indicesPendingImages.add(TableInfo.Index("index_pending_images_status", false,
            listOf("status"), listOf("ASC")))
        _indicesPendingImages.add(TableInfo.Index("index_pending_images_serverSpecimenId", false,
            listOf("serverSpecimenId"), listOf("ASC")))
        _indicesPendingImages.add(TableInfo.Index("index_pending_images_ownerUserId", false,
            listOf("ownerUserId"), listOf("ASC")))
        val _infoPendingImages: TableInfo = TableInfo("pending_images", _columnsPendingImages,
            _foreignKeysPendingImages, _indicesPendingImages)
        // The live description of pending_images is read from the open database.
        val _existingPendingImages: TableInfo = TableInfo.read(db, "pending_images")
        // A mismatch returns here, so the field-survey, track-point and event tables are not
        // checked in this call.
        if (!_infoPendingImages.equals(_existingPendingImages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |pending_images(com.raltanix.app.data.local.PendingImage).
               | Expected:
              |""".trimMargin() + _infoPendingImages + """
              |
               | Found:
              |""".trimMargin() + _existingPendingImages)
        }
        // Expected columns for pending_field_surveys. The capacity 18 equals its column count.
        val _columnsPendingFieldSurveys: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(18)
        // clientUuid is the key, at position 1, and its type is TEXT. A change to an integer key
        // would have to be made here and in the CREATE statement together.
        _columnsPendingFieldSurveys.put("clientUuid", TableInfo.Column("clientUuid", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        // ownerUserId is notNull true here, unlike in the specimen and image tables.
        _columnsPendingFieldSurveys.put("ownerUserId", TableInfo.Column("ownerUserId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("teamId", TableInfo.Column("teamId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("visibility", TableInfo.Column("visibility", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("startedAtEpochMillis",
            TableInfo.Column("startedAtEpochMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("endedAtEpochMillis", TableInfo.Column("endedAtEpochMillis",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // totalDistanceMeters, pointCount and eventCount are NOT NULL, so each survey row must
        // store a value for them even before any point exists.
        _columnsPendingFieldSurveys.put("totalDistanceMeters",
            TableInfo.Column("totalDistanceMeters", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("pointCount", TableInfo.Column("pointCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("eventCount", TableInfo.Column("eventCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // trackDeletePending and hiddenFromSurveyList are NOT NULL INTEGER flags, compared the
        // same way as the boolean columns of the specimen table.
        _columnsPendingFieldSurveys.put("trackDeletePending",
            TableInfo.Column("trackDeletePending", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("hiddenFromSurveyList",
            TableInfo.Column("hiddenFromSurveyList", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("serverId", TableInfo.Column("serverId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("lastError", TableInfo.Column("lastError", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingFieldSurveys.put("updatedAtEpochMillis",
            TableInfo.Column("updatedAtEpochMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected for this table.
        val _foreignKeysPendingFieldSurveys: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The expected indexes are three single-column, non-unique ones: ownerUserId, status and
        // syncStatus.
        val _indicesPendingFieldSurveys: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
        _indicesPendingFieldSurveys.add(TableInfo.Index("index_pending_field_surveys_ownerUserId",
            false, listOf("ownerUserId"), listOf("ASC")))
        _indicesPendingFieldSurveys.add(TableInfo.Index("index_pending_field_surveys_status", false,
            listOf("status"), listOf("ASC")))
        _indicesPendingFieldSurveys.add(TableInfo.Index("index_pending_field_surveys_syncStatus",
            false, listOf("syncStatus"), listOf("ASC")))
        val _infoPendingFieldSurveys: TableInfo = TableInfo("pending_field_surveys",
            _columnsPendingFieldSurveys, _foreignKeysPendingFieldSurveys,
            _indicesPendingFieldSurveys)
        // The live description of pending_field_surveys is read from disk for the comparison
        // below.
        val _existingPendingFieldSurveys: TableInfo = TableInfo.read(db, "pending_field_surveys")
        if (!_infoPendingFieldSurveys.equals(_existingPendingFieldSurveys)) {
          return RoomOpenHelper.ValidationResult(false, """
              |pending_field_surveys(com.raltanix.app.data.local.PendingFieldSurvey).
               | Expected:
              |""".trimMargin() + _infoPendingFieldSurveys + """
              |
               | Found:
              |""".trimMargin() + _existingPendingFieldSurveys)
        }
        // Expected columns for pending_survey_track_points. The capacity 18 equals its column
        // count.
        val _columnsPendingSurveyTrackPoints: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(18)
        _columnsPendingSurveyTrackPoints.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("surveyClientUuid",
            TableInfo.Column("surveyClientUuid", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("clientPointId", TableInfo.Column("clientPointId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("sequenceNo", TableInfo.Column("sequenceNo", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both coordinates are notNull true here, matching the NOT NULL in the CREATE statement
        // for this table.
        _columnsPendingSurveyTrackPoints.put("latitudeEncrypted",
            TableInfo.Column("latitudeEncrypted", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("longitudeEncrypted",
            TableInfo.Column("longitudeEncrypted", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("coordinateReference",
            TableInfo.Column("coordinateReference", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("horizontalAccuracyMeters",
            TableInfo.Column("horizontalAccuracyMeters", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("altitudeMeters", TableInfo.Column("altitudeMeters",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("verticalAccuracyMeters",
            TableInfo.Column("verticalAccuracyMeters", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("observedAtEpochMillis",
            TableInfo.Column("observedAtEpochMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("receivedAtEpochMillis",
            TableInfo.Column("receivedAtEpochMillis", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("provider", TableInfo.Column("provider", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("source", TableInfo.Column("source", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // isMock is required (notNull true) here, while its counterpart locationIsMock in
        // pending_specimens is nullable.
        _columnsPendingSurveyTrackPoints.put("isMock", TableInfo.Column("isMock", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("permissionGranularity",
            TableInfo.Column("permissionGranularity", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("syncStatus", TableInfo.Column("syncStatus", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyTrackPoints.put("errorMessage", TableInfo.Column("errorMessage", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected. surveyClientUuid is not declared as a reference to
        // pending_field_surveys.
        val _foreignKeysPendingSurveyTrackPoints: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        // The expected indexes, three in all: two unique and one plain.
        val _indicesPendingSurveyTrackPoints: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
        // The second argument, true, marks this index as unique. An index found on disk with the
        // same columns but without UNIQUE would fail validation.
        _indicesPendingSurveyTrackPoints.add(TableInfo.Index("index_pending_survey_track_points_surveyClientUuid_sequenceNo",
            true, listOf("surveyClientUuid", "sequenceNo"), listOf("ASC", "ASC")))
        // A plain composite index; its column order (surveyClientUuid, then syncStatus) must match
        // the CREATE statement.
        _indicesPendingSurveyTrackPoints.add(TableInfo.Index("index_pending_survey_track_points_surveyClientUuid_syncStatus",
            false, listOf("surveyClientUuid", "syncStatus"), listOf("ASC", "ASC")))
        // A unique index on clientPointId alone, matching the CREATE UNIQUE INDEX above.
        _indicesPendingSurveyTrackPoints.add(TableInfo.Index("index_pending_survey_track_points_clientPointId",
            true, listOf("clientPointId"), listOf("ASC")))
        val _infoPendingSurveyTrackPoints: TableInfo = TableInfo("pending_survey_track_points",
            _columnsPendingSurveyTrackPoints, _foreignKeysPendingSurveyTrackPoints,
            _indicesPendingSurveyTrackPoints)
        // The live description of pending_survey_track_points is read from disk for the comparison
        // below.
        val _existingPendingSurveyTrackPoints: TableInfo = TableInfo.read(db,
            "pending_survey_track_points")
        if (!_infoPendingSurveyTrackPoints.equals(_existingPendingSurveyTrackPoints)) {
          return RoomOpenHelper.ValidationResult(false, """
              |pending_survey_track_points(com.raltanix.app.data.local.PendingSurveyTrackPoint).
               | Expected:
              |""".trimMargin() + _infoPendingSurveyTrackPoints + """
              |
               | Found:
              |""".trimMargin() + _existingPendingSurveyTrackPoints)
        }
        // Expected columns for pending_survey_events. The capacity 12 equals its column count.
        val _columnsPendingSurveyEvents: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(12)
        _columnsPendingSurveyEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("surveyClientUuid", TableInfo.Column("surveyClientUuid",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("clientEventId", TableInfo.Column("clientEventId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("occurredAtEpochMillis",
            TableInfo.Column("occurredAtEpochMillis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The event coordinates are nullable here, matching the CREATE statement, unlike those of
        // the track points.
        _columnsPendingSurveyEvents.put("latitudeEncrypted", TableInfo.Column("latitudeEncrypted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("longitudeEncrypted", TableInfo.Column("longitudeEncrypted",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("horizontalAccuracyMeters",
            TableInfo.Column("horizontalAccuracyMeters", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("localReference", TableInfo.Column("localReference", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("note", TableInfo.Column("note", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingSurveyEvents.put("errorMessage", TableInfo.Column("errorMessage", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected for events.
        val _foreignKeysPendingSurveyEvents: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        // The expected indexes, two in all: a composite plain index and a unique index on
        // clientEventId.
        val _indicesPendingSurveyEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
        _indicesPendingSurveyEvents.add(TableInfo.Index("index_pending_survey_events_surveyClientUuid_syncStatus",
            false, listOf("surveyClientUuid", "syncStatus"), listOf("ASC", "ASC")))
        // true marks clientEventId as unique. This has to agree with CREATE UNIQUE INDEX in
        // createAllTables.
        _indicesPendingSurveyEvents.add(TableInfo.Index("index_pending_survey_events_clientEventId",
            true, listOf("clientEventId"), listOf("ASC")))
        val _infoPendingSurveyEvents: TableInfo = TableInfo("pending_survey_events",
            _columnsPendingSurveyEvents, _foreignKeysPendingSurveyEvents,
            _indicesPendingSurveyEvents)
        // The live description of pending_survey_events is read from disk for the final
        // comparison.
        val _existingPendingSurveyEvents: TableInfo = TableInfo.read(db, "pending_survey_events")
        if (!_infoPendingSurveyEvents.equals(_existingPendingSurveyEvents)) {
          return RoomOpenHelper.ValidationResult(false, """
              |pending_survey_events(com.raltanix.app.data.local.PendingSurveyEvent).
               | Expected:
              |""".trimMargin() + _infoPendingSurveyEvents + """
              |
               | Found:
              |""".trimMargin() + _existingPendingSurveyEvents)
        }
        // Reached only when all five tables match. A valid result carries no message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9de6436f7527aa18c5b4eee0e11cb1b5", "9894b6a29f0d39cc30c97e7256780d50")
    // config.name is the file name chosen when the database was built. Attaching _openCallback is
    // what makes the helper run the delegate's create, migrate, validate and open steps.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the database configuration, so the SQLite implementation behind the
    // helper is chosen there and not in this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches the five tables named here. A write to any of them marks that table
   * invalid, and observers of queries that read it are notified.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_specimens",
        "pending_images", "pending_field_surveys", "pending_survey_track_points",
        "pending_survey_events")
  }

  /**
   * Deletes every row from all five tables, then shrinks the database file.
   */
  public override fun clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread()
    // The writable database is taken before the transaction starts, because the DELETE, checkpoint
    // and VACUUM calls below all run on it.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All five DELETEs run in one transaction, so a failure partway rolls back every earlier
      // delete. With no foreign keys declared, the order of the deletes does not matter.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `pending_specimens`")
      _db.execSQL("DELETE FROM `pending_images`")
      _db.execSQL("DELETE FROM `pending_field_surveys`")
      _db.execSQL("DELETE FROM `pending_survey_track_points`")
      _db.execSQL("DELETE FROM `pending_survey_events`")
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful()
    } finally {
      // This runs in finally, so the transaction is ended and the steps below run even when a
      // DELETE throws.
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log into the main file so the freed pages can be
      // reclaimed. The cursor is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables is called from inside
      // another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Room uses this map to check type converters. Each of the five DAO interfaces maps to an empty
   * list, so none of them needs a converter: every column is stored as a plain SQLite type.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(PendingUploadDao::class.java, listOf<Class<*>>())
    _typeConvertersMap.put(PendingImageDao::class.java, listOf<Class<*>>())
    _typeConvertersMap.put(PendingFieldSurveyDao::class.java, listOf<Class<*>>())
    _typeConvertersMap.put(SurveyDao::class.java, listOf<Class<*>>())
    _typeConvertersMap.put(PendingSurveyEventDao::class.java, listOf<Class<*>>())
    return _typeConvertersMap
  }

  /**
   * The empty set means no auto-migration spec classes are required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are provided. Upgrading an older file to version 11 relies on migrations
   * registered on the database builder or on destructive fallback through dropAllTables.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the one shared instance, creating it on the first call.
   */
  override fun pendingSpecimenDao(): PendingUploadDao = _pendingSpecimenDao.value

  override fun pendingImageDao(): PendingImageDao = _pendingImageDao.value

  override fun pendingFieldSurveyDao(): PendingFieldSurveyDao = _pendingFieldSurveyDao.value

  /**
   * Returns the lazily built PendingSurveyTrackPointDaoImpl as a SurveyDao; it is the same
   * instance on every call.
   */
  override fun pendingSurveyTrackPointDao(): SurveyDao = _pendingSurveyTrackPointDao.value

  override fun pendingSurveyEventDao(): PendingSurveyEventDao = _pendingSurveyEventDao.value
}
