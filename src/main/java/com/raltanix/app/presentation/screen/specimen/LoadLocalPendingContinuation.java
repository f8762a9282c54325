/*
 * Suspended state of MySpecimensViewModel.loadLocalPending, keeping one saved object, the label
 * and the last result; resuming calls loadLocalPending on the captured view model with this
 * object.
 */
package com.raltanix.app.presentation.screen.specimen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.specimen.MySpecimensViewModel", f = "MySpecimensViewModel.kt", l = {162}, m = "loadLocalPending")
public final class LoadLocalPendingContinuation extends ContinuationImpl {
    Object saved0;
    int label;
    Object result;
    final MySpecimensViewModel this$0;

    public LoadLocalPendingContinuation(MySpecimensViewModel mySpecimensViewModel, Continuation<? super LoadLocalPendingContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = mySpecimensViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadLocalPending to resume its own frame from the label instead of
        // starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLocalPending(this);
    }
}
