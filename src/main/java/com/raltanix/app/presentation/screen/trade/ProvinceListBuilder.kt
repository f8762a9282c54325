/*
 * Emits one LazyColumn row per province, in list order and keyed only by position. Each row gets
 * the full list, its index, onSelect and the selected name, with null passed as an empty string.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListScope

// LazyColumn builder: items of province list / 省份列表单元
class ProvinceListBuilder(
    private val provinces: List<String>,
    private val selected: String?,
    private val onSelect: (String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        val size = provinces.size
        lazyColumn.items(
            count = size,
            key = null,
            contentType = ItemContentTypeLookup(provinces),
            itemContent = { i -> TradeFilterItemContent(provinces, selected.orEmpty(), onSelect)(this, i) }
        )
    }
}
