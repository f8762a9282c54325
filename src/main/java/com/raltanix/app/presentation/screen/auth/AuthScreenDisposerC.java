/*
 * A DisposableEffectResult with an empty dispose, so leaving the composition performs no cleanup.
 */
package com.raltanix.app.presentation.screen.auth;

import androidx.compose.runtime.DisposableEffectResult;

public final class AuthScreenDisposerC implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
