/*
 * Selects a WantedItem's idValue as the value that identifies it.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.WantedItem

internal object ItemIdSelector2 : Function1<WantedItem, Any?> {
    override fun invoke(item: WantedItem): Any? = item.idValue
}
