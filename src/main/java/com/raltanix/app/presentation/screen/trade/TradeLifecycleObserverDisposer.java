package com.raltanix.app.presentation.screen.trade;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TradeLifecycleObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleEventObserver observer;

    /**
     * Accepts a LifecycleObserver but stores it as a LifecycleEventObserver. dispose() passes that same
     * stored instance to removeObserver on lifecycleOwner.getLifecycle().
     */
    public TradeLifecycleObserverDisposer(LifecycleOwner lifecycleOwner, LifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = (LifecycleEventObserver) observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
