package com.raltanix.app.data.local;

import java.util.ArrayList;
import java.util.List;

/**
 * observeSurveys returns a kotlinx flow type, while the other reads return a single ArrayList.
 */
public abstract interface SurveyDao
{
  public abstract kotlinx.coroutines.flow.z_2 observeSurveys(String paramString);
  
  public abstract int markFailedByIds(String paramString, ArrayList paramArrayList);
  
  public abstract int markSynced(ArrayList paramArrayList);
  
  public abstract int updateStatus(int paramInt, String paramString);
  
  public abstract ArrayList getSurveysByOwner(String paramString);
  
  public abstract ArrayList getSurveyEvents(String paramString);
  
  public abstract Z1.b_2 upsertAll(List paramList);
}
