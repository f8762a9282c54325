/*
 * Creates a fresh MutableState of nullable String that starts as null each time it is invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 初始值为 null 的状态工厂。 */
object NullStateE : Function0<MutableState<String?>> {
    override operator fun invoke(): MutableState<String?> = mutableStateOf(null)
}
