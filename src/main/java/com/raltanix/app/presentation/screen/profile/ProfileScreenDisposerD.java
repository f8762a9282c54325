/*
 * A DisposableEffectResult whose dispose body is empty, so nothing is released.
 */
package com.raltanix.app.presentation.screen.profile;

import androidx.compose.runtime.DisposableEffectResult;

public final class ProfileScreenDisposerD implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
