/*
 * Contract for queued survey events: fetch a survey's pending events, insert one, and mark batches
 * by id as failed or uploaded.
 */
package com.raltanix.app.data.local;

import java.util.ArrayList;

public abstract interface PendingSurveyEventDao
{
  public abstract ArrayList getPendingEvents(String surveyClientUuid);
  
  public abstract long insert(PendingSurveyEvent event);
  
  public abstract int markFailed(String errorMessage, ArrayList ids);
  
  public abstract int markUploaded(ArrayList ids);
}
