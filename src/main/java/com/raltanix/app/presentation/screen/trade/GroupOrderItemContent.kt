/*
 * Renders the header row for one group of orders in a lazy list. It derives which of the group's
 * ids may be selected and passes expand, select and detail callbacks to OrderActionRow.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import app.model.TransactionItem

@Composable
internal fun LazyItemScope.GroupOrderItemContent(
    groupOrders: List<TransactionItem>,
    deletableIds: Set<Int>,
    firstOrder: TransactionItem,
    count: Int,
    isExpanded: Boolean,
    groupKey: Int,
    isSelectionMode: MutableState<Boolean>,
    selectedIds: MutableState<Set<Int>>,
    expandedGroups: SnapshotStateMap<Int, Boolean>,
    navController: NavController
) {
    // Only ids also in deletableIds count; if none remain, the group is neither selectable nor
    // ever shown as fully selected.
    val allGroupIds = groupOrders.map { it.id }.intersect(deletableIds)
    // Example: group {1,2,3}, deletable {2,3}, selected {2,3,9} gives allGroupSelected true. Only
    // the expand callback is remembered, keyed on groupKey and isExpanded; the other two are
    // rebuilt on each recomposition.
    OrderActionRow(
        order = firstOrder,
        count = count,
        isExpanded = isExpanded,
        isSelectionMode = isSelectionMode.value,
        allGroupSelected = allGroupIds.isNotEmpty() && selectedIds.value.containsAll(allGroupIds),
        hasSelectableOrErrand = allGroupIds.isNotEmpty(),
        onExpandToggle = remember(groupKey, isExpanded){ ToggleGroupExpandAction(expandedGroups, groupKey, isExpanded) },
        onSelectToggle = GroupSelectionToggle(selectedIds = selectedIds, groupIds = allGroupIds),
        onClickDetail = NavigateToTradeDetailAction2(firstOrder, navController)
    )
}
