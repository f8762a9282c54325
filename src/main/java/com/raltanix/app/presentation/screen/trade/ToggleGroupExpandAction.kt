/*
 * Click action that writes the inverse of the captured isExpanded flag for groupKey into the
 * shared map; it never reads the map, so calling it twice writes the same value.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.snapshots.SnapshotStateMap

class ToggleGroupExpandAction(
    private val expandedGroups: SnapshotStateMap<Int, Boolean>,
    private val groupKey: Int,
    private val isExpanded: Boolean
) : () -> Unit {

    override fun invoke() {
        expandedGroups[groupKey] = !isExpanded
    }
}
