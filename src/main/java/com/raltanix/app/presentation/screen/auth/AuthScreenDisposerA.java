/*
 * A Compose disposal result whose dispose method is empty, so no cleanup runs.
 */
package com.raltanix.app.presentation.screen.auth;

import androidx.compose.runtime.DisposableEffectResult;

public final class AuthScreenDisposerA implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
