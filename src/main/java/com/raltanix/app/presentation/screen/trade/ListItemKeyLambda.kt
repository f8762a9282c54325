package com.raltanix.app.presentation.screen.trade

import kotlin.jvm.functions.Function1

class ListItemKeyLambda(
    private val items: List<*>
) : Function1<Int, Any?> {
    private val key: Function1<Any?, Any?> = ItemLabelSelector

    override fun invoke(index: Int): Any? {
        // An index outside items throws; the key is whatever ItemLabelSelector returns for that
        // item.
        return this.key.invoke(items[index])
    }
}
