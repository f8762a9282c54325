/*
 * Continuation state for SyncManager's syncOrphanedImages: five Object slots and three int slots
 * keep locals across suspensions, label records the resume point, and A stores the result and
 * re-enters the method through access$syncOrphanedImages with null and 0 arguments.
 */
package com.raltanix.app.data.local;

@b2.e_2(c="com.raltanix.app.data.local.SyncManager", f="SyncManager.kt", l=319, m="syncOrphanedImages")
public final class SyncOrphanedImagesContinuation
  extends b2.c_2
{
  Object L$0;
  Object L$1;
  Object L$2;
  Object L$3;
  Object L$4;
  int I$0;
  int I$1;
  int I$2;
  int label;
  Object result;
  final SyncManager this$0;
  
  public SyncOrphanedImagesContinuation(SyncManager paramSyncManager, kotlin.coroutines.d_2<? super SyncOrphanedImagesContinuation> paramContinuation)
  {
    super((kotlin.coroutines.d_2)paramContinuation);
    this$0 = paramSyncManager;
  }
  
  @Override
  public final Object A(Object paramObject)
  {
    result = paramObject;
    // Setting the sign bit marks the next entry as a resume of this continuation, not a fresh
    // call.
    label |= 0x80000000;
    return SyncManager.access$syncOrphanedImages(this$0, null, 0, this);
  }
}
