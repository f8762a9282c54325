/*
 * Maps a WantedItem to its idValue as a reusable function object.
 */
package com.raltanix.app.presentation.screen.trade

import app.model.WantedItem

internal object ItemIdSelector : (WantedItem) -> Int {
    override fun invoke(it: WantedItem): Int = it.idValue
}
