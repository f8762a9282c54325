/*
 * Suspension state for a coroutine, whose fields hold saved values across a suspension. On resume,
 * invokeSuspend records the resumed value and re-enters TradeStatusUtilsKt.loadIfStillCurrent,
 * passing itself as the continuation.
 */
package com.raltanix.app.presentation.screen.trade;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.trade.TradeReviewSupportKt", f = "TradeReviewSupport.kt", l = 74, m = "exportWithCurrentFilters")
public final class ExportWithCurrentFiltersContinuation<Q, R> extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public ExportWithCurrentFiltersContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return TradeStatusUtilsKt.loadIfStillCurrent(null, null, null, this);
    }
}
