/*
 * Labels each transaction item by its id converted to text.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.TransactionItem

object ItemLabelSelector : (TransactionItem) -> String? {
    override fun invoke(it: TransactionItem): String? = it.id.toString()
}
