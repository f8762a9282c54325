package com.raltanix.app.data.local;

import java.util.ArrayList;

/**
 * Images are linked to events by a long id, and statuses are passed as plain int codes.
 */
public abstract interface PendingImageDao
{
  public abstract ArrayList getImagesByEvent(long paramLong);
  
  public abstract long insertImage(PendingImage paramPendingImage);
  
  public abstract ArrayList getImagesByStatus(int paramInt);
  
  public abstract void deleteImages(ArrayList paramArrayList);
  
  public abstract int updateStatusAndUrl(int paramInt, long paramLong, String paramString);
  
  public abstract int updateErrorMessage(long paramLong, String paramString);
  
  public abstract int deleteByStatus(int paramInt);
  
  public abstract ArrayList getImagesByStatusLimit(int paramInt1, int paramInt2);
  
  public abstract int deleteById(long paramLong);
  
  public abstract int updateSpecimenId(long paramLong, String paramString);
  
  public abstract int updateStatusAndError(int paramInt, long paramLong, String paramString);
  
  public abstract int countByStatus(int paramInt);
  
  public abstract int countByEvent(long paramLong);
  
  public abstract int updateTextById(long paramLong, String paramString);
}
