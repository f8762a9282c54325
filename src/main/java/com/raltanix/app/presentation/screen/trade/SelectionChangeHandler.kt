/*
 * Adapts onToggleSelect to a Boolean callback and ignores the new selection value.
 */
package com.raltanix.app.presentation.screen.trade

internal class SelectionChangeHandler(private val onToggleSelect: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onToggleSelect()
    }
}
