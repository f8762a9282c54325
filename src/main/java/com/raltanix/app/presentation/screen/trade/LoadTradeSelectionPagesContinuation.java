/*
 * Suspension state for a coroutine. invokeSuspend stores the resumed value in result, flags label
 * and re-enters TradeStatusUtilsKt.loadAllSpecimens with this object as the continuation, so the
 * saved fields carry over between suspensions.
 */
package com.raltanix.app.presentation.screen.trade;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.trade.TradeReviewSupportKt", f = "TradeReviewSupport.kt", l = 85, m = "loadTradeSelectionPages")
public final class LoadTradeSelectionPagesContinuation<T, K> extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public LoadTradeSelectionPagesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return TradeStatusUtilsKt.loadAllSpecimens(null, null, this);
    }
}
