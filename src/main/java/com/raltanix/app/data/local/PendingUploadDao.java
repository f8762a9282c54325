package com.raltanix.app.data.local;

import java.util.ArrayList;

public interface PendingUploadDao {
  long insertSpecimen(PendingSpecimen specimen);

  /**
   * getSpecimens and getOwnerImages return raw ArrayLists, so element types go unchecked and
   * callers must cast.
   */
  ArrayList getSpecimens(int ownerUserId);

  int updateSpecimen(PendingSpecimen specimen);

  int updateSpecimenServerId(long localId, String clientUuid, long serverId, String serverCode);

  PendingSpecimen getSpecimen(int ownerUserId, long localId);

  ArrayList getOwnerImages(int ownerUserId);

  int updateSpecimenStatus(long localId, long ownerUserId, int status);

  int deleteSpecimen(int ownerUserId, long localId);

  int countByOwnerAndStatus(int ownerUserId, String status);

  int countUnuploaded(int ownerUserId);

  int countReadyForUpload(int ownerUserId);
}
