/*
 * Supplies a factory returning string state seeded from AuthManager.collectorName, read once when
 * invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.raltanix.app.data.remote.AuthManager

private object CollectorNameState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(AuthManager.collectorName)
}
