/*
 * Holds four object slots, a label and the last result for resuming
 * FieldSurveyRepository.syncSurvey. On resume it records the result and calls syncSurvey again
 * with null, the owning repository and itself.
 */
package com.raltanix.app.data.repository;

import com.raltanix.app.data.remote.SessionChangedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.data.repository.FieldSurveyRepository", f = "FieldSurveyRepository.kt", l = {359, 375, 391, 408}, m = "syncSurvey")
public final class SyncSurveyContinuation extends ContinuationImpl {

    Object L$0;

    Object L$1;

    Object L$2;

    Object L$3;

    int label;

    Object result;

    final FieldSurveyRepository this$0;

    @Override
    public final Object invokeSuspend(Object result) throws SessionChangedException {
        this.result = result;
        // Sets the sign bit of label and leaves the low bits, which hold the resume point,
        // unchanged.
        this.label |= 0x80000000;
        return FieldSurveyRepository.syncSurvey(null, this$0, this);
    }

    public SyncSurveyContinuation(FieldSurveyRepository fieldsurveyrepository, Continuation<? super SyncSurveyContinuation> completion)
    {
        super((Continuation) completion);
        this$0 = fieldsurveyrepository;
    }
}
