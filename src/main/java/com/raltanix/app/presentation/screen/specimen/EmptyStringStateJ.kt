/*
 * Supplies a factory that returns a new observable string state starting empty.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object EmptyStringStateJ : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
