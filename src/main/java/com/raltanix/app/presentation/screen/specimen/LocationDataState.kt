/*
 * Supplies a factory wrapping a LocationData built with no arguments in new observable state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LocationDataState : () -> MutableState<LocationData> {
    override fun invoke(): MutableState<LocationData> = mutableStateOf(LocationData())
}
