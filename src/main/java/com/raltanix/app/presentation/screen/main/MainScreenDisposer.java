/*
 * A DisposableEffectResult whose dispose does nothing when the composition leaves.
 */
package com.raltanix.app.presentation.screen.main;

import androidx.compose.runtime.DisposableEffectResult;

public final class MainScreenDisposer implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
