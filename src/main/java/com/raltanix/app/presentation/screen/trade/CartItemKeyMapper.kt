package com.raltanix.app.presentation.screen.trade

/** 按索引取列表项的 key */
class CartItemKeyMapper(private val items: List<Any>) : (Int) -> Any {
    /**
     * An index outside items throws; the key wraps the item itself.
     */
    override fun invoke(index: Int): Any = TransactionIdSelector(items[index])
}
