/*
 * Creates a fresh Compose MutableState holding an empty string each time the object is invoked.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 初始值为空字符串的状态工厂。 */
object BlankTextStateZ : Function0<MutableState<String>> {
    override operator fun invoke(): MutableState<String> = mutableStateOf("")
}
