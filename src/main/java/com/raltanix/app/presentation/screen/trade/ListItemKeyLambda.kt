/*
 * Lazy-list key function that maps an index to the key ItemLabelSelector derives from the item at
 * that position.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem
import kotlin.jvm.functions.Function1

class ListItemKeyLambda(
    private val items: List<TransactionItem>
) : Function1<Int, Any?> {
    private val key: (TransactionItem) -> Any? = ItemLabelSelector

    override fun invoke(index: Int): Any? {
        return this.key.invoke(items[index])
    }
}
