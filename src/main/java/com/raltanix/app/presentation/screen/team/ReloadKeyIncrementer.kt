/*
 * Returns a callback that adds one to the given Compose integer state on each call, so composables
 * reading it recompose.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.MutableIntState

private fun ReloadKeyIncrementer(reloadKeyState: MutableIntState): () -> Unit {
    return {
        reloadKeyState.intValue = reloadKeyState.intValue + 1
    }
}
