/*
 * A Compose disposal result that does nothing when the composition leaves.
 */
package com.raltanix.app.presentation.screen.profile;

import androidx.compose.runtime.DisposableEffectResult;

public final class ProfileScreenDisposerC implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
