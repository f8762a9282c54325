/*
 * Turns a PendingSpecimen into an UPDATE OR ABORT that rewrites all 54 columns of the row whose id
 * matches. bind fills the 54 SET placeholders in column order and then repeats the id at position
 * 55 for the WHERE clause. EntityDeletionOrUpdateAdapter compiles the SQL once and reuses it. An
 * update with no matching row changes nothing and inserts nothing.
 */
package com.raltanix.app.data.local;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Typed on Object, so bind casts each argument to PendingSpecimen.
 */
public final class PendingSpecimenUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  /**
   * Only the database is passed to the base class. What happens on a conflict is set by the OR
   * ABORT in the SQL.
   */
  public PendingSpecimenUpdateAdapter(@NonNull final RoomDatabase database,
      final int onConflictStrategy) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // id is both set and matched, and both positions get entity.id, so the row keeps its key. With
    // OR ABORT, a constraint violation ends the statement and undoes its changes.
    return "UPDATE OR ABORT `pending_specimens` SET `id` = ?,`localId` = ?,`ownerUserId` = ?,`fieldSurveyClientUuid` = ?,`specimenCode` = ?,`collectorNameEncrypted` = ?,`collectDate` = ?,`chineseName` = ?,`latinName` = ?,`familyChinese` = ?,`familyLatin` = ?,`orderChinese` = ?,`orderLatin` = ?,`habitat` = ?,`substrate` = ?,`habit` = ?,`value` = ?,`longitudeEncrypted` = ?,`latitudeEncrypted` = ?,`coordinateReference` = ?,`horizontalAccuracyMeters` = ?,`observedAtEpochMillis` = ?,`receivedAtEpochMillis` = ?,`observedElapsedRealtimeNanos` = ?,`receivedElapsedRealtimeNanos` = ?,`altitudeMeters` = ?,`verticalAccuracyMeters` = ?,`locationProvider` = ?,`locationSource` = ?,`locationIsMock` = ?,`locationPermissionGranularity` = ?,`addressProvider` = ?,`addressProviderVersion` = ?,`addressResolvedAtEpochMillis` = ?,`addressInputCoordinateReference` = ?,`addressProviderCoordinateReference` = ?,`altitude` = ?,`locationName` = ?,`description` = ?,`notes` = ?,`isIdentified` = ?,`isPublic` = ?,`forSale` = ?,`tradeProductType` = ?,`tradeSubType` = ?,`tradePrice` = ?,`tradeQuantity` = ?,`tradeDescription` = ?,`province` = ?,`status` = ?,`serverId` = ?,`createdAt` = ?,`lastUploadAttempt` = ?,`errorMessage` = ? WHERE `id` = ?";
  }

  /**
   * Binding positions 1 to 54 must follow the SET order in createQuery. Position 55 feeds the
   * WHERE clause.
   */
  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Object o) {
    // The cast throws for any argument that is not a PendingSpecimen.
    final PendingSpecimen entity = (PendingSpecimen) o;
    // The SET value for id; the same value is bound again at 55 for the match.
    statement.bindLong(1, entity.id);
    // Nullable fields are written as NULL when null, so an update can clear a column as well as
    // change it.
    if (entity.localId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.localId);
    }
    if (entity.ownerUserId == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.ownerUserId);
    }
    if (entity.fieldSurveyClientUuid == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.fieldSurveyClientUuid);
    }
    if (entity.specimenCode == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.specimenCode);
    }
    if (entity.collectorNameEncrypted == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.collectorNameEncrypted);
    }
    if (entity.collectDate == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.collectDate);
    }
    if (entity.chineseName == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.chineseName);
    }
    if (entity.latinName == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.latinName);
    }
    if (entity.familyChinese == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.familyChinese);
    }
    if (entity.familyLatin == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.familyLatin);
    }
    if (entity.orderChinese == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.orderChinese);
    }
    if (entity.orderLatin == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.orderLatin);
    }
    if (entity.habitat == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.habitat);
    }
    if (entity.substrate == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.substrate);
    }
    if (entity.habit == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.habit);
    }
    if (entity.value == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.value);
    }
    if (entity.longitudeEncrypted == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.longitudeEncrypted);
    }
    if (entity.latitudeEncrypted == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.latitudeEncrypted);
    }
    if (entity.coordinateReference == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.coordinateReference);
    }
    // The Float accuracy is widened to double before binding.
    if (entity.horizontalAccuracyMeters == null) {
      statement.bindNull(21);
    } else {
      statement.bindDouble(21, entity.horizontalAccuracyMeters);
    }
    if (entity.observedAtEpochMillis == null) {
      statement.bindNull(22);
    } else {
      statement.bindLong(22, entity.observedAtEpochMillis);
    }
    if (entity.receivedAtEpochMillis == null) {
      statement.bindNull(23);
    } else {
      statement.bindLong(23, entity.receivedAtEpochMillis);
    }
    if (entity.observedElapsedRealtimeNanos == null) {
      statement.bindNull(24);
    } else {
      statement.bindLong(24, entity.observedElapsedRealtimeNanos);
    }
    if (entity.receivedElapsedRealtimeNanos == null) {
      statement.bindNull(25);
    } else {
      statement.bindLong(25, entity.receivedElapsedRealtimeNanos);
    }
    if (entity.altitudeMeters == null) {
      statement.bindNull(26);
    } else {
      statement.bindDouble(26, entity.altitudeMeters);
    }
    if (entity.verticalAccuracyMeters == null) {
      statement.bindNull(27);
    } else {
      statement.bindDouble(27, entity.verticalAccuracyMeters);
    }
    if (entity.locationProvider == null) {
      statement.bindNull(28);
    } else {
      statement.bindString(28, entity.locationProvider);
    }
    if (entity.locationSource == null) {
      statement.bindNull(29);
    } else {
      statement.bindString(29, entity.locationSource);
    }
    // null gives NULL, true gives 1, and false gives 0, matching how readers map the column back.
    final Integer _tmp;
    if (entity.locationIsMock == null) {
      _tmp = null;
    } else {
      _tmp = entity.locationIsMock ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(30);
    } else {
      statement.bindLong(30, _tmp);
    }
    if (entity.locationPermissionGranularity == null) {
      statement.bindNull(31);
    } else {
      statement.bindString(31, entity.locationPermissionGranularity);
    }
    if (entity.addressProvider == null) {
      statement.bindNull(32);
    } else {
      statement.bindString(32, entity.addressProvider);
    }
    if (entity.addressProviderVersion == null) {
      statement.bindNull(33);
    } else {
      statement.bindString(33, entity.addressProviderVersion);
    }
    if (entity.addressResolvedAtEpochMillis == null) {
      statement.bindNull(34);
    } else {
      statement.bindLong(34, entity.addressResolvedAtEpochMillis);
    }
    if (entity.addressInputCoordinateReference == null) {
      statement.bindNull(35);
    } else {
      statement.bindString(35, entity.addressInputCoordinateReference);
    }
    if (entity.addressProviderCoordinateReference == null) {
      statement.bindNull(36);
    } else {
      statement.bindString(36, entity.addressProviderCoordinateReference);
    }
    if (entity.altitude == null) {
      statement.bindNull(37);
    } else {
      statement.bindString(37, entity.altitude);
    }
    if (entity.locationName == null) {
      statement.bindNull(38);
    } else {
      statement.bindString(38, entity.locationName);
    }
    if (entity.description == null) {
      statement.bindNull(39);
    } else {
      statement.bindString(39, entity.description);
    }
    if (entity.notes == null) {
      statement.bindNull(40);
    } else {
      statement.bindString(40, entity.notes);
    }
    // Flag columns always receive 1 or 0.
    final int _tmp_1 = entity.isIdentified ? 1 : 0;
    statement.bindLong(41, _tmp_1);
    final int _tmp_2 = entity.isPublic ? 1 : 0;
    statement.bindLong(42, _tmp_2);
    final int _tmp_3 = entity.forSale ? 1 : 0;
    statement.bindLong(43, _tmp_3);
    if (entity.tradeProductType == null) {
      statement.bindNull(44);
    } else {
      statement.bindString(44, entity.tradeProductType);
    }
    if (entity.tradeSubType == null) {
      statement.bindNull(45);
    } else {
      statement.bindString(45, entity.tradeSubType);
    }
    if (entity.tradePrice == null) {
      statement.bindNull(46);
    } else {
      statement.bindDouble(46, entity.tradePrice);
    }
    if (entity.tradeQuantity == null) {
      statement.bindNull(47);
    } else {
      statement.bindLong(47, entity.tradeQuantity);
    }
    if (entity.tradeDescription == null) {
      statement.bindNull(48);
    } else {
      statement.bindString(48, entity.tradeDescription);
    }
    if (entity.province == null) {
      statement.bindNull(49);
    } else {
      statement.bindString(49, entity.province);
    }
    if (entity.status == null) {
      statement.bindNull(50);
    } else {
      statement.bindString(50, entity.status);
    }
    if (entity.serverId == null) {
      statement.bindNull(51);
    } else {
      statement.bindLong(51, entity.serverId);
    }
    // createdAt is always bound, so an update cannot set it to NULL.
    statement.bindLong(52, entity.createdAt);
    if (entity.lastUploadAttempt == null) {
      statement.bindNull(53);
    } else {
      statement.bindLong(53, entity.lastUploadAttempt);
    }
    if (entity.errorMessage == null) {
      statement.bindNull(54);
    } else {
      statement.bindString(54, entity.errorMessage);
    }
    // The WHERE id value. If it differed from position 1, the matched row would have its key
    // changed.
    statement.bindLong(55, entity.id);
  }
}
