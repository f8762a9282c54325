/*
 * Returns TransactionIdSelector's non-null result for items[index] as the lazy-list key; a null
 * result throws.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.WalletRecord

/** 按索引取列表项的 key */
class CartItemKeyMapper(private val items: List<WalletRecord>) : (Int) -> Any {
    override fun invoke(index: Int): Any = TransactionIdSelector(items[index])!!
}
