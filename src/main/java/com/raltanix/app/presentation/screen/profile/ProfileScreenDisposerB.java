/*
 * A DisposableEffectResult with an empty dispose, so no cleanup runs on disposal.
 */
package com.raltanix.app.presentation.screen.profile;

import androidx.compose.runtime.DisposableEffectResult;

public final class ProfileScreenDisposerB implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
