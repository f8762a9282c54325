/*
 * A Compose disposal result whose dispose is empty, so disposal releases nothing.
 */
package com.raltanix.app.presentation.screen.profile;

import androidx.compose.runtime.DisposableEffectResult;

public final class ProfileScreenDisposerA implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
