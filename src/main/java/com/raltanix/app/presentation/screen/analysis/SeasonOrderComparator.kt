/*
 * Sorts items by the name's index in the list; unlisted names share index order.size, so they sort
 * last.
 */
package com.raltanix.app.presentation.screen.analysis

class SeasonOrderComparator(private val order: List<String>) : Comparator<SeasonItem> {
    override fun compare(x: SeasonItem, y: SeasonItem): Int =
        (order.indexOf(x.name).takeIf { it >= 0 } ?: order.size)
            .compareTo(order.indexOf(y.name).takeIf { it >= 0 } ?: order.size)
}
