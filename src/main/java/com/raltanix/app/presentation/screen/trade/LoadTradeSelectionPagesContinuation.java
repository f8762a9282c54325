package com.raltanix.app.presentation.screen.trade;

import b2.c_2;
import b2.e_2;
import kotlin.coroutines.d_2;

@e_2(c = "com.raltanix.app.presentation.screen.trade.TradeReviewSupportKt", f = "TradeReviewSupport.kt", l = 85, m = "loadTradeSelectionPages")
public final class LoadTradeSelectionPagesContinuation<T, K> extends c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public LoadTradeSelectionPagesContinuation(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object A(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption. The null arguments below then go unread, since
        // the saved state comes from this object.
        this.label |= Integer.MIN_VALUE;
        return TradeReviewSupportKt.loadTradeSelectionPages(null, null, this);
    }
}
