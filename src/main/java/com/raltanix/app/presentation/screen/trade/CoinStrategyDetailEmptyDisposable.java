package com.raltanix.app.presentation.screen.trade;

import androidx.compose.runtime.I_2;

/**
 * Holds no state, so a() has nothing to undo and returns.
 */
public final class CoinStrategyDetailEmptyDisposable implements I_2 {
    @Override // androidx.compose.runtime.I_2
    public final void a() {
    }
}
