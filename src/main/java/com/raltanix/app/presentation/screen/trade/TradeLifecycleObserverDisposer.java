package com.raltanix.app.presentation.screen.trade;

import androidx.compose.runtime.I_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class TradeLifecycleObserverDisposer implements I_2 {
    public final r_2 lifecycleOwner;
    public final p_2 observer;

    /**
     * Accepts an m_2 but stores it as p_2. a() passes that same stored instance to d on
     * lifecycleOwner.a().
     */
    public TradeLifecycleObserverDisposer(r_2 lifecycleOwner, m_2 observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.I_2
    public final void a() {
        this.lifecycleOwner.a().d(this.observer);
    }
}
