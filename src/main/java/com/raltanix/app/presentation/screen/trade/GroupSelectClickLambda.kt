package com.raltanix.app.presentation.screen.trade

/**
 * Encapsulates the group selection click logic:
 * - In selection mode: toggle group selection (if the group can be selected)
 * - Otherwise: invoke onToggle
 */
class GroupSelectClickLambda(
    val isSelectionMode: Boolean,
    val canSelectGroup: Boolean,
    val onSelectGroup: ((Boolean) -> Unit)?,
    val isGroupSelected: Boolean,
    val onToggle: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // In selection mode a click never calls onToggle. If the group can't be selected or
        // onSelectGroup is null, the click does nothing.
        if (isSelectionMode) {
            if (canSelectGroup) {
                onSelectGroup?.invoke(!isGroupSelected)
            }
        } else {
            onToggle()
        }
    }
}
