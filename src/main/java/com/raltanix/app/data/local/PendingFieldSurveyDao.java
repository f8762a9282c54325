/*
 * Data-access contract for locally stored field surveys, addressed by clientUuid and mostly scoped
 * by ownerUserId. It covers lookups, counts of events and unsynced surveys, status and sync
 * transitions, title and totals updates, and a Flow of one owner's survey list. Update methods
 * report an int result whose meaning comes from the implementation.
 */
package com.raltanix.app.data.local;

import java.util.ArrayList;
import java.util.List;

public abstract interface PendingFieldSurveyDao
{
  public abstract PendingFieldSurvey getActiveSurvey(int ownerUserId);
  
  public abstract int completeSurvey(int ownerUserId, long endedAtEpochMillis, String clientUuid);
  
  public abstract int clearTrackDeletePending(int ownerUserId, long updatedAtEpochMillis, String clientUuid);
  
  public abstract int countEvents(String surveyClientUuid);
  
  /**
   * Takes only an owner id; no status value is passed in.
   */
  public abstract List<PendingFieldSurvey> getFieldSurveysByStatus(int ownerUserId);
  
  public abstract PendingFieldSurvey getSurveyByClientUuid(String clientUuid);
  
  public abstract int countUnsynced(int ownerUserId);
  
  /**
   * serverId is a nullable Integer here and in markUploaded, while updateServerId takes a
   * primitive int.
   */
  public abstract int markUploadFailed(String clientUuid, Integer serverId, String lastError, long updatedAtEpochMillis);
  
  public abstract int markUploaded(String clientUuid, Integer serverId, String expectedStatus, long updatedAtEpochMillis);
  
  /**
   * Receives both the status the caller expects and its last-seen updatedAt value alongside the
   * new timestamp.
   */
  public abstract int markUploading(String clientUuid, int ownerUserId, String requiredStatus, String currentSyncStatus, long expectedUpdatedAtEpochMillis, long updatedAtEpochMillis);
  
  public abstract void insertFieldSurvey(PendingFieldSurvey survey);
  
  public abstract int refreshEventCount(long updatedAtEpochMillis, String clientUuid);
  
  public abstract int updateServerId(int serverId, String clientUuid);
  
  /**
   * endedAtEpochMillis is a nullable Long, so a status change can be made without an end time.
   */
  public abstract int updateStatus(String clientUuid, int ownerUserId, String status, Long endedAtEpochMillis, long updatedAtEpochMillis);
  
  public abstract int updateTitle(int ownerUserId, long updatedAtEpochMillis, String clientUuid, String title);
  
  public abstract int updateTitleIfMatches(String clientUuid, int ownerUserId, String expectedTitle, String title, long updatedAtEpochMillis);
  
  public abstract int updateTotals(String clientUuid, int pointCount, int eventCount, double totalDistanceMeters);
  
  /**
   * Same as updateTotals plus an updatedAt timestamp.
   */
  public abstract int updateTrackTotals(String clientUuid, int pointCount, int eventCount, double totalDistanceMeters, long updatedAtEpochMillis);
  
  public abstract PendingFieldSurvey getSurvey(int ownerUserId, String clientUuid);
  
  public abstract kotlinx.coroutines.flow.Flow<List<PendingFieldSurvey>> observeFieldSurveys(int ownerUserId);

  /**
   * Both defaults return observeFieldSurveys directly, so overriding that one method changes all
   * three.
   */
  default kotlinx.coroutines.flow.Flow<List<PendingFieldSurvey>> observeByUser(int ownerUserId) { return observeFieldSurveys(ownerUserId); }

  default kotlinx.coroutines.flow.Flow<List<PendingFieldSurvey>> observeSurveys(int ownerUserId) { return observeFieldSurveys(ownerUserId); }
}
