/*
 * Creates a fresh Boolean MutableState initialised to false; every call returns a separate state
 * object.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 初始值为 false 的状态工厂。 */
object FalseStateY : Function0<MutableState<Boolean>> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
