/*
 * A DisposableEffectResult that releases nothing when the composition leaves.
 */
package com.raltanix.app.presentation.screen.specimen;

import androidx.compose.runtime.DisposableEffectResult;

public final class SpecimenScreenDisposerB implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
