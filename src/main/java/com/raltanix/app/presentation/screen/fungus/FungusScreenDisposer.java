/*
 * A Compose disposal result with an empty dispose, so leaving the composition triggers no cleanup.
 */
package com.raltanix.app.presentation.screen.fungus;

import androidx.compose.runtime.DisposableEffectResult;

public final class FungusScreenDisposer implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
