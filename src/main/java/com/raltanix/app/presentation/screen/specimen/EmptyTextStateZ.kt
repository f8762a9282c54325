/*
 * Returns a newly created empty-string mutable state on each call, typed Any.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.mutableStateOf

object EmptyTextStateZ : () -> Any {
    override fun invoke(): Any = mutableStateOf("")
}
