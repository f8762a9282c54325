/*
 * Keeps the paused state of automatic specimen-code acquisition, one saved object with label and
 * result, and resumes by re-entering AddSpecimenScreenKt.fetchSpecimenCode with itself as
 * continuation.
 */
package com.raltanix.app.presentation.screen.specimen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.specimen.AddSpecimenScreenKt", f = "AddSpecimenScreen.kt", l = {493, 497, 503, 507, 511}, m = "AddSpecimenScreen$acquireAutomaticSpecimenCode")
public final class AcquireAutomaticSpecimenCodeContinuation extends ContinuationImpl {
    Object saved0;
    int label;
    Object result;

    public AcquireAutomaticSpecimenCodeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so the callee continues from the stored
        // label.
        this.label |= Integer.MIN_VALUE;
        return AddSpecimenScreenKt.fetchSpecimenCode(null, null, this);
    }
}
