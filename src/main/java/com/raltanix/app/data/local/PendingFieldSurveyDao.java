package com.raltanix.app.data.local;

import java.util.ArrayList;

/**
 * Surveys are looked up by an int argument in some methods and by a uuid String in others.
 * Argument order differs between similar methods, so match each signature exactly.
 */
public abstract interface PendingFieldSurveyDao
{
  public abstract PendingFieldSurvey getActiveSurvey(int paramInt);
  
  public abstract int completeSurvey(int paramInt, long paramLong, String paramString);
  
  public abstract int clearTrackDeletePending(int paramInt, long paramLong, String paramString);
  
  public abstract int countEvents(String paramString);
  
  public abstract ArrayList getFieldSurveysByStatus(int paramInt);
  
  public abstract PendingFieldSurvey getFieldSurveyByUuid(String paramString);
  
  public abstract int countUnsynced(int paramInt);
  
  public abstract int markUploadFailed(String paramString1, Integer paramInteger, String paramString2, long paramLong);
  
  public abstract int markUploaded(String paramString1, Integer paramInteger, String paramString2, long paramLong);
  
  public abstract void insertFieldSurvey(PendingFieldSurvey paramPendingFieldSurvey);
  
  public abstract int refreshEventCount(long paramLong, String paramString);
  
  public abstract int updateServerId(int paramInt, String paramString);
  
  public abstract int updateStatus(String paramString1, int paramInt, String paramString2, Long paramLong, long paramLong1);
  
  public abstract int updateTitle(int paramInt, long paramLong, String paramString1, String paramString2);
  
  /**
   * The argument order differs from updateTitle: the String comes first and the long comes last.
   */
  public abstract int updateTitleIfMatches(String paramString1, int paramInt, String paramString2, String paramString3, long paramLong);
  
  public abstract int updateTotals(String paramString, int paramInt1, int paramInt2, double paramDouble);
  
  /**
   * Takes the same arguments as updateTotals with a long appended.
   */
  public abstract int updateTotalsWithTimestamp(String paramString, int paramInt1, int paramInt2, double paramDouble, long paramLong);
  
  public abstract int updateSurveyDetails(String paramString1, int paramInt, String paramString2, String paramString3, long paramLong1, long paramLong2);
  
  public abstract PendingFieldSurvey getSurvey(int paramInt, String paramString);
  
  public abstract kotlinx.coroutines.flow.z_2 observeFieldSurveys(int paramInt);
}
