/*
 * Supplies a factory that returns a new observable Int state starting at zero.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ZeroIntStateL0 : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
