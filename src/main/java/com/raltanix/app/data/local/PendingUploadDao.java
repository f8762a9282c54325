/*
 * Declares blocking storage operations on pending specimens, each scoped by owner or row id:
 * insert, single and list reads, updates, delete and counts. Every method returns a plain long,
 * int, row or list directly rather than an observable type.
 */
package com.raltanix.app.data.local;

import java.util.ArrayList;

public interface PendingUploadDao {
  long insertSpecimen(PendingSpecimen specimen);

  /**
   * getSpecimens and getOwnerImages return ArrayLists of PendingSpecimen rows.
   */
  ArrayList<PendingSpecimen> getSpecimens(int ownerUserId);

  int updateSpecimen(PendingSpecimen specimen);

  int updateSpecimenServerId(long specimenId, String status, long lastUploadAttempt, String errorMessage);

  PendingSpecimen getSpecimen(int ownerUserId, long specimenId);

  ArrayList<PendingSpecimen> getOwnerImages(int ownerUserId);

  int updateSpecimenStatus(long specimenId, long lastUploadAttempt, int serverId);

  int deleteSpecimen(int ownerUserId, long id);

  int countByOwnerAndStatus(int ownerUserId, String specimenCode);

  int countUnuploaded(int ownerUserId);

  int countReadyForUpload(int ownerUserId);
}
