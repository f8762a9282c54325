/*
 * A Compose disposal result whose dispose is empty, so no cleanup happens.
 */
package com.raltanix.app.presentation.screen.specimen;

import androidx.compose.runtime.DisposableEffectResult;

public final class SpecimenScreenDisposerA implements DisposableEffectResult {

	@Override
	public final void dispose() {
	}
}
