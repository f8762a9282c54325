/*
 * Contract for survey track points addressed by survey client uuid: observing them as a Flow,
 * listing them, upserting a batch that returns a List of Long, marking points synced or failed by
 * id, and deleting one owner's survey.
 */
package com.raltanix.app.data.local;

import java.util.ArrayList;
import java.util.List;

public abstract interface SurveyDao
{
  public abstract kotlinx.coroutines.flow.Flow<List<PendingSurveyTrackPoint>> observeSurveys(String surveyClientUuid);
  
  /**
   * Returns observeSurveys directly, so both names yield the same Flow.
   */
  default kotlinx.coroutines.flow.Flow<List<PendingSurveyTrackPoint>> observePoints(String surveyClientUuid) { return observeSurveys(surveyClientUuid); }
  
  public abstract int markFailedByIds(String error, List<Long> ids);
  
  public abstract int markSynced(List<Long> ids);
  
  public abstract int deleteSurvey(int ownerUserId, String surveyClientUuid);
  
  public abstract List<PendingSurveyTrackPoint> getSurveysByOwner(String surveyClientUuid);
  
  public abstract List<PendingSurveyTrackPoint> getSurveyEvents(String surveyClientUuid);
  
  public abstract List<Long> upsertAll(List<PendingSurveyTrackPoint> points);
}
