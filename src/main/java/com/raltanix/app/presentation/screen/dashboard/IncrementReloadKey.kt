/*
 * Adds one to the integer state, giving readers a new key value.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.MutableIntState

private fun IncrementReloadKey(
    reloadKey: MutableIntState,
) {
    reloadKey.intValue += 1
}
