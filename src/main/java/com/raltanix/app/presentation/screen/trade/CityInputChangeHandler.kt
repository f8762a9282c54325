/*
 * Applies a new specimen type, then keeps freshnessType inside the category options read
 * afterwards.
 */
package com.raltanix.app.presentation.screen.trade

class CityInputChangeHandler(
    private val viewModel: MyItemsViewModel
) : (String) -> Unit {
    override fun invoke(input: String) {
        viewModel.specimenType.value = input
        val options = viewModel.getCategoryOptions
        // If the options list is empty, freshnessType becomes an empty string.
        if (!options.contains(viewModel.freshnessType.value)) {
            viewModel.freshnessType.value = viewModel.getCategoryOptions.firstOrNull() ?: ""
        }
    }
}
