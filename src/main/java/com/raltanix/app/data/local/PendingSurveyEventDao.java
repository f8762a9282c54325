package com.raltanix.app.data.local;

import java.util.ArrayList;

/**
 * Ids are passed as ArrayLists of Long, and the mark methods return int counts.
 */
public abstract interface PendingSurveyEventDao
{
  public abstract ArrayList getPendingEvents(String paramString);
  
  public abstract long insert(PendingSurveyEvent paramPendingSurveyEvent);
  
  public abstract int markFailed(String paramString, ArrayList paramArrayList);
  
  public abstract int markUploaded(ArrayList paramArrayList);
}
