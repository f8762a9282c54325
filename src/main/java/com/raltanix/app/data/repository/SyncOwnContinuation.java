/*
 * Holds the saved state for resuming the suspend function syncOwn of FieldSurveyRepository: two
 * object slots, a label for the resume point and the last result. invokeSuspend stores the result
 * and re-enters syncOwn with this object.
 */
package com.raltanix.app.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * DebugMetadata links this state object to syncOwn in FieldSurveyRepository.kt for coroutine
 * debugging and stack traces.
 */
@DebugMetadata(c = "com.raltanix.app.data.repository.FieldSurveyRepository", f = "FieldSurveyRepository.kt", l = {530, 309}, m = "syncOwn")
public final class SyncOwnContinuation extends ContinuationImpl {

    Object L$0;

    Object L$1;

    int label;

    Object result;

    final FieldSurveyRepository this$0;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the low bits, which hold the resume point,
        // unchanged.
        this.label |= 0x80000000;
        return this$0.syncOwn(this);
    }

    public SyncOwnContinuation(FieldSurveyRepository fieldsurveyrepository, Continuation<? super SyncOwnContinuation> completion)
    {
        super((Continuation) completion);
        this$0 = fieldsurveyrepository;
    }
}
