/*
 * Each call creates a new Compose state of type Any? whose starting value is null.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MutableNullStateFactory : () -> androidx.compose.runtime.MutableState<Any?> {

    override fun invoke(): MutableState<Any?> {
        return mutableStateOf(null)
    }
}
