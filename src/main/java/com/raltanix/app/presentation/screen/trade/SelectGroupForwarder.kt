package com.raltanix.app.presentation.screen.trade

/**
 * Forwards the group selection state to the optional onSelectGroup callback.
 */
internal class SelectGroupForwarder(
    private val onSelectGroup: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // With a null callback, a selection change does nothing instead of failing.
        if (onSelectGroup != null) {
            onSelectGroup.invoke(selected)
        }
    }
}
