package com.raltanix.app.presentation.screen.specimen

// Callback that accepts a string and does nothing with it.
object IgnoreStringCallback : (String) -> Unit {

    /**
     * Fits any (String) -> Unit slot where the input must be dropped.
     */
    override fun invoke(it: String) {
    }
}
