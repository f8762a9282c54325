package com.raltanix.app.presentation.screen.trade

import kotlin.jvm.functions.Function1

// Handles search keyword changes and keeps the selected specimen among the current options
class SearchQueryChangeHandler(
    private val viewModel: CreateTradeViewModel
) : Function1<String, Unit> {

    override fun invoke(query: String) {
        // The keyword is stored before the options are read, so the check below runs against
        // options fetched after the change.
        viewModel.searchKeyword.value = query
        val filtered = viewModel.getCurrentOptions()
        val currentSelected = viewModel.selectedSpecimen.value
        if (currentSelected !in filtered) {
            // If the old selection is no longer offered, the first option is picked; with no
            // options the selection becomes an empty string.
            viewModel.selectedSpecimen.value = viewModel.getCurrentOptions().firstOrNull() ?: ""
        }
    }
}
