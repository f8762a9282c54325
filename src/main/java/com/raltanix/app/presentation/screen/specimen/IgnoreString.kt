package com.raltanix.app.presentation.screen.specimen

/**
 * No-op string callback, for slots whose input is unused.
 */
object IgnoreString : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is intentionally discarded.
    }
}
