/*
 * A Compose disposal result whose dispose does nothing, so disposal releases nothing.
 */
package com.raltanix.app.presentation.screen.auth;

import androidx.compose.runtime.DisposableEffectResult;

public final class AuthScreenDisposerB implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
