/*
 * Supplies a factory that returns a new observable Boolean state starting as false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseBooleanStateO : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
