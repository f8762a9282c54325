package com.raltanix.app.presentation.screen.trade;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Holds no state, so dispose() has nothing to undo and returns.
 */
public final class TradeStatsEmptyDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
