/*
 * Contract for locally queued images: fetching by event, owner, status or server specimen,
 * inserting and deleting, resetting a failed or needs-action image with a new local path, and
 * moving one image id through uploading, uploaded, failed or needs-action marks. Two counts per
 * owner report images not yet uploaded and images ready for upload.
 */
package com.raltanix.app.data.local;

import java.util.ArrayList;

public abstract interface PendingImageDao
{
  public abstract ArrayList<PendingImage> getImagesByEvent(long specimenId);
  
  public abstract long insertImage(PendingImage image);
  
  /**
   * Takes only an owner id; no status value is passed in.
   */
  public abstract ArrayList<PendingImage> getImagesByStatus(int ownerUserId);
  
  public abstract void deleteImages(ArrayList images);
  
  public abstract int resetForRetry(int ownerUserId, long imageId, String newLocalPath);
  
  public abstract int resetNeedsActionImage(int ownerUserId, long imageId, String newLocalPath);
  
  public abstract int resetImageStatus(int ownerUserId, long imageId, String expectedStatus);
  
  public abstract int markUploading(long imageId);
  
  public abstract int markUploaded(long imageId, String serverUrl);
  
  public abstract int markFailed(long imageId, String error);
  
  public abstract int markNeedsAction(long imageId, String error);
  
  public abstract int deleteBySpecimenId(long specimenId);
  
  public abstract ArrayList<PendingImage> getByOwnerAndServerSpecimen(int ownerUserId, int serverSpecimenId);
  
  public abstract int countUnuploaded(int ownerUserId);
  
  public abstract int countReadyForUpload(int ownerUserId);
}
