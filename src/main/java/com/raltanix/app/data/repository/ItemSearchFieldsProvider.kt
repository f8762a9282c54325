/*
 * Yields an item's Chinese, Latin and common names, any of which may be null.
 */
package com.raltanix.app.data.repository

import app.model.Fungus

internal object ItemSearchFieldsProvider : (Fungus) -> Sequence<String?> {
    override fun invoke(item: Fungus): Sequence<String?> = sequenceOf(
        item.chineseName,
        item.latinName,
        item.commonName
    )
}
