/*
 * Suspended state of MySpecimensViewModel.loadFromServer: it holds the owning view model, an int,
 * a long and an object slot, and resuming calls loadFromServer on that view model with itself as
 * continuation.
 */
package com.raltanix.app.presentation.screen.specimen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.specimen.MySpecimensViewModel", f = "MySpecimensViewModel.kt", l = {133}, m = "loadFromServer")
public final class LoadFromServerContinuation extends ContinuationImpl {
    int savedInt0;
    long savedLong0;
    Object saved0;
    int label;
    Object result;
    // The view model whose loadFromServer is re-entered on every resume.
    final MySpecimensViewModel this$0;

    public LoadFromServerContinuation(MySpecimensViewModel mySpecimensViewModel, Continuation<? super LoadFromServerContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = mySpecimensViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFromServer(0, 0L, this);
    }
}
