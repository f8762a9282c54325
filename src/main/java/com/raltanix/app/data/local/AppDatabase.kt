/*
 * Defines the Room database behind offline specimen, image and field-survey uploads, and the
 * migrations that carry older database files forward. Callers get one shared instance from
 * getInstance. It builds the database lazily under a lock, opens it through a SQLCipher helper
 * keyed by OfflineKeyManager, and registers every step in MIGRATIONS. Room chains those steps from
 * the stored version up to the current one, so each migration assumes the schema the step before
 * it left behind.
 */
package com.raltanix.app.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

abstract class AppDatabase : RoomDatabase() {

    /**
     * Room supplies the bodies of these abstract DAO accessors. Callers should reach them through
     * the instance returned by getInstance, so every DAO works on the same opened and keyed
     * database.
     */
    abstract fun pendingFieldSurveyDao(): PendingFieldSurveyDao

    abstract fun pendingSpecimenDao(): PendingUploadDao

    abstract fun pendingSurveyEventDao(): PendingSurveyEventDao

    abstract fun pendingImageDao(): PendingImageDao

    abstract fun pendingSurveyTrackPointDao(): SurveyDao

    companion object InstanceProvider {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Each entry covers exactly one version step, from 1 to 11 in order. Room finds its
         * upgrade path from these start and end versions. The builder has no destructive fallback,
         * so a gap in the chain makes opening the database fail instead of wiping it.
         */
        private val MIGRATIONS = arrayOf<Migration>(
            object : Migration(1, 2) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    // The new column is nullable with no default, so existing specimen rows read
                    // NULL for tradeSubType.
                    supportSQLiteDatabase.execSQL("ALTER TABLE pending_specimens ADD COLUMN tradeSubType TEXT")
                }
            },
            // Rebuilds pending_specimens with encrypted collector and coordinate columns; old plain values get a 'legacy:' prefix.
            object : Migration(2, 3) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    // SQLite cannot change or drop columns in place, so the table is rebuilt:
                    // create a new table, copy the rows, drop the old table, then rename. The
                    // plain collectorName, longitude and latitude columns are not carried over,
                    // and only their encrypted-named replacements exist afterwards.
                    supportSQLiteDatabase.execSQL("CREATE TABLE pending_specimens_new (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    localId TEXT NOT NULL DEFAULT '',\n    specimenCode TEXT NOT NULL DEFAULT '',\n    collectorNameEncrypted TEXT,\n    collectDate TEXT NOT NULL DEFAULT '',\n    chineseName TEXT,\n    latinName TEXT,\n    familyChinese TEXT,\n    familyLatin TEXT,\n    orderChinese TEXT,\n    orderLatin TEXT,\n    habitat TEXT,\n    substrate TEXT,\n    habit TEXT,\n    value TEXT,\n    longitudeEncrypted TEXT,\n    latitudeEncrypted TEXT,\n    altitude TEXT,\n    locationName TEXT,\n    description TEXT,\n    notes TEXT,\n    isIdentified INTEGER NOT NULL DEFAULT 0,\n    isPublic INTEGER NOT NULL DEFAULT 0,\n    forSale INTEGER NOT NULL DEFAULT 0,\n    tradeProductType TEXT,\n    tradeSubType TEXT,\n    tradePrice REAL,\n    tradeQuantity INTEGER,\n    tradeDescription TEXT,\n    province TEXT,\n    status TEXT NOT NULL DEFAULT 'pending',\n    serverId INTEGER,\n    createdAt INTEGER NOT NULL DEFAULT 0,\n    lastUploadAttempt INTEGER,\n    errorMessage TEXT\n)")
                    // NULL stays NULL, and any other value gets a prefix. For example, a longitude
                    // of 116.4 is cast to text and stored as 'legacy:116.4', and a collector "Li"
                    // becomes 'legacy:Li'. Copying id keeps the same primary keys, so rows
                    // elsewhere that point at these ids still match.
                    supportSQLiteDatabase.execSQL("INSERT INTO pending_specimens_new (\n    id, localId, specimenCode,\n    collectorNameEncrypted, collectDate,\n    chineseName, latinName, familyChinese, familyLatin,\n    orderChinese, orderLatin, habitat, substrate, habit, value,\n    longitudeEncrypted, latitudeEncrypted,\n    altitude, locationName, description, notes,\n    isIdentified, isPublic, forSale,\n    tradeProductType, tradeSubType, tradePrice, tradeQuantity, tradeDescription,\n    province, status, serverId, createdAt, lastUploadAttempt, errorMessage\n)\nSELECT\n    id, localId, specimenCode,\n    CASE\n        WHEN collectorName IS NULL THEN NULL\n        ELSE 'legacy:' || collectorName\n    END,\n    collectDate,\n    chineseName, latinName, familyChinese, familyLatin,\n    orderChinese, orderLatin, habitat, substrate, habit, value,\n    CASE\n        WHEN longitude IS NULL THEN NULL\n        ELSE 'legacy:' || CAST(longitude AS TEXT)\n    END,\n    CASE\n        WHEN latitude IS NULL THEN NULL\n        ELSE 'legacy:' || CAST(latitude AS TEXT)\n    END,\n    altitude, locationName, description, notes,\n    isIdentified, isPublic, forSale,\n    tradeProductType, tradeSubType, tradePrice, tradeQuantity, tradeDescription,\n    province, status, serverId, createdAt, lastUploadAttempt, errorMessage\nFROM pending_specimens")
                    // Dropping the table also drops its indexes, which is why the three indexes
                    // below are created again on the renamed table.
                    supportSQLiteDatabase.execSQL("DROP TABLE pending_specimens")
                    supportSQLiteDatabase.execSQL("ALTER TABLE pending_specimens_new RENAME TO pending_specimens")
                    // Index names follow Room's index_<table>_<columns> pattern, so they match
                    // what Room expects for the entity. These run without IF NOT EXISTS, which is
                    // fine because the drop above removed the old indexes of the same names.
                    supportSQLiteDatabase.execSQL("CREATE INDEX index_pending_specimens_status ON pending_specimens(status)")
                    supportSQLiteDatabase.execSQL("CREATE INDEX index_pending_specimens_createdAt ON pending_specimens(createdAt)")
                    supportSQLiteDatabase.execSQL("CREATE INDEX index_pending_specimens_serverId ON pending_specimens(serverId)")
                }
            },
            object : Migration(3, 4) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    // Existing image rows get NULL here, since the column has no default.
                    supportSQLiteDatabase.execSQL("ALTER TABLE pending_images ADD COLUMN serverSpecimenId INTEGER")
                    supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_serverSpecimenId ON pending_images(serverSpecimenId)")
                }
            },
            object : Migration(4, 5) {
                // SQLite's ADD COLUMN takes one column per statement, hence one ALTER per field.
                // All of these columns are nullable without defaults, so every pre-existing row
                // reads NULL for ownership and for all the new location and address metadata.
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN ownerUserId INTEGER")
                    db.execSQL("ALTER TABLE pending_images ADD COLUMN ownerUserId INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN coordinateReference TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN horizontalAccuracyMeters REAL")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN observedAtEpochMillis INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN receivedAtEpochMillis INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN observedElapsedRealtimeNanos INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN receivedElapsedRealtimeNanos INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN altitudeMeters REAL")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN verticalAccuracyMeters REAL")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN locationProvider TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN locationSource TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN locationIsMock INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN locationPermissionGranularity TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN addressProvider TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN addressProviderVersion TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN addressResolvedAtEpochMillis INTEGER")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN addressInputCoordinateReference TEXT")
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN addressProviderCoordinateReference TEXT")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_specimens_ownerUserId ON pending_specimens(ownerUserId)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_ownerUserId ON pending_images(ownerUserId)")
                    // This index was already created in the 3 to 4 step. IF NOT EXISTS turns the
                    // statement into a no-op on databases that went through that step.
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_serverSpecimenId ON pending_images(serverSpecimenId)")
                }
            },
            object : Migration(5, 6) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // The rebuilt table makes specimenId, localPath, status and createdAt NOT NULL
                    // with no defaults. If any old row holds NULL in one of these columns, the
                    // INSERT below fails and the whole migration aborts.
                    db.execSQL("CREATE TABLE pending_images_new (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    specimenId INTEGER NOT NULL,\n    ownerUserId INTEGER,\n    localPath TEXT NOT NULL,\n    status TEXT NOT NULL,\n    serverUrl TEXT,\n    createdAt INTEGER NOT NULL,\n    errorMessage TEXT,\n    serverSpecimenId INTEGER\n)")
                    db.execSQL("INSERT INTO pending_images_new (\n    id, specimenId, ownerUserId, localPath, status,\n    serverUrl, createdAt, errorMessage, serverSpecimenId\n)\nSELECT\n    id, specimenId, ownerUserId, localPath, status,\n    serverUrl, createdAt, errorMessage, serverSpecimenId\nFROM pending_images")
                    db.execSQL("DROP TABLE pending_images")
                    db.execSQL("ALTER TABLE pending_images_new RENAME TO pending_images")
                    // The drop removed all indexes on pending_images, so all four are recreated on
                    // the new table.
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_specimenId ON pending_images(specimenId)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_status ON pending_images(status)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_serverSpecimenId ON pending_images(serverSpecimenId)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_images_ownerUserId ON pending_images(ownerUserId)")
                }
            },
            object : Migration(6, 7) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // The link from a specimen to a survey is nullable, so specimens that existed
                    // before this step belong to no survey.
                    db.execSQL("ALTER TABLE pending_specimens ADD COLUMN fieldSurveyClientUuid TEXT")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_specimens_fieldSurveyClientUuid ON pending_specimens(fieldSurveyClientUuid)")
                    // Surveys are keyed by a client-generated text UUID rather than an
                    // autoincrement id. Track points and events refer to a survey through
                    // surveyClientUuid.
                    db.execSQL("CREATE TABLE IF NOT EXISTS pending_field_surveys (\n    clientUuid TEXT NOT NULL PRIMARY KEY,\n    ownerUserId INTEGER NOT NULL,\n    title TEXT NOT NULL,\n    notes TEXT,\n    teamId INTEGER,\n    visibility TEXT NOT NULL,\n    status TEXT NOT NULL,\n    startedAtEpochMillis INTEGER NOT NULL,\n    endedAtEpochMillis INTEGER,\n    totalDistanceMeters REAL NOT NULL,\n    pointCount INTEGER NOT NULL,\n    eventCount INTEGER NOT NULL,\n    syncStatus TEXT NOT NULL,\n    serverId INTEGER,\n    lastError TEXT,\n    updatedAtEpochMillis INTEGER NOT NULL\n)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_field_surveys_ownerUserId ON pending_field_surveys(ownerUserId)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_field_surveys_status ON pending_field_surveys(status)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_field_surveys_syncStatus ON pending_field_surveys(syncStatus)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS pending_survey_track_points (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    surveyClientUuid TEXT NOT NULL,\n    clientPointId TEXT NOT NULL,\n    sequenceNo INTEGER NOT NULL,\n    latitudeEncrypted TEXT NOT NULL,\n    longitudeEncrypted TEXT NOT NULL,\n    coordinateReference TEXT NOT NULL,\n    horizontalAccuracyMeters REAL,\n    altitudeMeters REAL,\n    verticalAccuracyMeters REAL,\n    observedAtEpochMillis INTEGER NOT NULL,\n    receivedAtEpochMillis INTEGER,\n    provider TEXT,\n    source TEXT,\n    isMock INTEGER NOT NULL,\n    permissionGranularity TEXT,\n    syncStatus TEXT NOT NULL,\n    errorMessage TEXT\n)")
                    // Two points in the same survey with the same sequenceNo are rejected. The
                    // unique index on clientPointId below goes further and rejects the same point
                    // id even across different surveys.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_pending_survey_track_points_surveyClientUuid_sequenceNo ON pending_survey_track_points(surveyClientUuid, sequenceNo)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_survey_track_points_surveyClientUuid_syncStatus ON pending_survey_track_points(surveyClientUuid, syncStatus)")
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_pending_survey_track_points_clientPointId ON pending_survey_track_points(clientPointId)")
                    // Unlike track points, an event's encrypted coordinates are nullable, so an
                    // event can be stored without a position.
                    db.execSQL("CREATE TABLE IF NOT EXISTS pending_survey_events (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    surveyClientUuid TEXT NOT NULL,\n    clientEventId TEXT NOT NULL,\n    eventType TEXT NOT NULL,\n    occurredAtEpochMillis INTEGER NOT NULL,\n    latitudeEncrypted TEXT,\n    longitudeEncrypted TEXT,\n    horizontalAccuracyMeters REAL,\n    localReference TEXT,\n    note TEXT,\n    syncStatus TEXT NOT NULL,\n    errorMessage TEXT\n)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS index_pending_survey_events_surveyClientUuid_syncStatus ON pending_survey_events(surveyClientUuid, syncStatus)")
                    // A repeated clientEventId fails to insert, whichever survey it belongs to.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_pending_survey_events_clientEventId ON pending_survey_events(clientEventId)")
                }
            },
            object : Migration(7, 8) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    // SQLite requires a default when adding a NOT NULL column. Existing surveys
                    // get 0.
                    supportSQLiteDatabase.execSQL("ALTER TABLE pending_field_surveys ADD COLUMN trackDeletePending INTEGER NOT NULL DEFAULT 0")
                }
            },
            object : Migration(8, 9) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    supportSQLiteDatabase.execSQL("ALTER TABLE pending_field_surveys ADD COLUMN hiddenFromSurveyList INTEGER NOT NULL DEFAULT 0")
                    // A survey is hidden only when it is marked for track deletion, has no points,
                    // and covers exactly zero distance. Any one of these failing leaves
                    // hiddenFromSurveyList at 0.
                    supportSQLiteDatabase.execSQL("UPDATE pending_field_surveys SET hiddenFromSurveyList = 1 WHERE trackDeletePending = 1 AND pointCount = 0 AND totalDistanceMeters = 0")
                }
            },
            object : Migration(9, 10) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    // This repeats the 8 to 9 update for databases already at version 9. Rows
                    // already set to 1 are unaffected, while rows that came to match the condition
                    // since then are now hidden.
                    supportSQLiteDatabase.execSQL("UPDATE pending_field_surveys SET hiddenFromSurveyList = 1 WHERE trackDeletePending = 1 AND pointCount = 0 AND totalDistanceMeters = 0")
                }
            },
            object : Migration(10, 11) {
                override fun migrate(supportSQLiteDatabase: SupportSQLiteDatabase) {
                    // This sets the flag back to 0 on every survey. Right after upgrading to
                    // version 11, no survey is hidden, whatever the two previous steps did.
                    supportSQLiteDatabase.execSQL("UPDATE pending_field_surveys SET hiddenFromSurveyList = 0 WHERE hiddenFromSurveyList = 1")
                }
            }
        )

        /**
         * Uses double-checked locking: an unlocked read first, then a second check inside the
         * lock. That way concurrent first calls build only one database, and later calls skip the
         * lock entirely.
         */
        fun getInstance(context: Context): AppDatabase {
            // Copying the field into a local means the null check and the return use the same
            // single volatile read.
            val current = instance
            if (current != null) {
                return current
            }
            // Another thread may have built the instance while this one waited for the lock, so
            // the field is read again here before building anything.
            synchronized(this) {
                var database = instance
                if (database == null) {
                    // The application context lives as long as the process, so the singleton does
                    // not keep a shorter-lived caller's context alive.
                    val applicationContext = context.applicationContext
                    // Changing this name would open a new, empty file and leave existing pending
                    // uploads behind in the old one.
                    val databaseName = "offline_specimens.db"
                    val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, databaseName)
                    // The SQLCipher passphrase comes from the key manager.
                    builder.openHelperFactory(SupportOpenHelperFactory(OfflineKeyManager.getOrCreateMasterKey(context)))
                    // The spread operator passes each array entry as a separate vararg,
                    // registering all ten steps.
                    builder.addMigrations(*MIGRATIONS)
                    // build() does not open the file. Room opens it on the first query, so
                    // wrong-key or migration failures surface there rather than here.
                    database = builder.build()
                    // The field is assigned only after build() returns, so no thread can see a
                    // partly built database through the fast path.
                    instance = database
                }
                return database
            }
        }
    }
}
