package com.raltanix.app.presentation.screen.trade


// Handles a product type change and keeps the chosen subtype among that type's options
class SearchQueryChangeHandler(
    private val viewModel: CreateTradeViewModel
) : Function1<String, Unit> {

    override fun invoke(query: String) {
        // The type is stored before the options are read, so the check below runs against
        // options of the new type.
        viewModel.specimenType.value = query
        val filtered = viewModel.freshOptions
        val currentSelected = viewModel.freshType.value
        if (currentSelected !in filtered) {
            // If the old subtype is no longer offered, the first option is picked; with no
            // options the subtype becomes an empty string.
            viewModel.freshType.value = viewModel.freshOptions.firstOrNull() ?: ""
        }
    }
}
