/*
 * Fills the trade form's lazy column with items in a fixed order: optional summary, address,
 * wanted search, province field, remark, notice, then the submit button.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.text.TextProvider

class TradeLazyColumnBuilder(private val viewModel: ProvincePickerViewModel, private val screen: TextProvider, private val showProvincePicker: MutableState<Boolean>, private val onSuccess: () -> Unit) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The summary item is only shown once the trade detail has one.
        val summary = viewModel.tradeDetail.value?.summary
        // A null detail or null summary omits the first item, so the list then starts at the
        // address.
        if (summary != null) {
            val summaryItem = TradeSummaryItem(screen, summary)
            scope.item { summaryItem(this) }
        }
        // Some items are built inside the item lambda and others built first and captured; each
        // still becomes one lazy item.
        scope.item { AddressItemContent(screen, viewModel) }
        val detailsItem = WantedSearchItem(screen, viewModel)
        scope.item { detailsItem(this) }
        val provinceItem = ProvinceFieldItem(screen, showProvincePicker, viewModel)
        scope.item { provinceItem(this) }
        scope.item { RemarkSectionItem(screen, viewModel) }
        scope.item { TradeNoticeItem(viewModel) }
        val submitItem = SubmitButtonItem(viewModel, onSuccess, screen)
        scope.item { submitItem(this) }
    }
}
