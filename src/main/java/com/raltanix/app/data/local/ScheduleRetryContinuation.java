/*
 * Continuation state for NetworkMonitor's scheduleRetryIfNeeded: the L$ fields keep locals across
 * a suspension, label records where to resume, and A stores the result and re-enters the method
 * through access$scheduleRetry.
 */
package com.raltanix.app.data.local;

@b2.e_2(c="com.raltanix.app.data.local.NetworkMonitor", f="NetworkMonitor.kt", l=232, m="scheduleRetryIfNeeded")
public final class ScheduleRetryContinuation
  extends b2.c_2
{
  Object L$0;
  Object L$1;
  int label;
  Object result;
  final NetworkMonitor this$0;
  
  public ScheduleRetryContinuation(NetworkMonitor paramNetworkMonitor, kotlin.coroutines.d_2<? super ScheduleRetryContinuation> paramContinuation)
  {
    super((kotlin.coroutines.d_2)paramContinuation);
    this$0 = paramNetworkMonitor;
  }
  
  @Override
  public final Object A(Object paramObject)
  {
    result = paramObject;
    // Setting the sign bit marks the next entry as a resume of this continuation, not a fresh
    // call.
    label |= 0x80000000;
    return NetworkMonitor.access$scheduleRetry(this$0, null, this);
  }
}
