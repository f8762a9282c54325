/*
 * Copies each new input text into the view model's freshnessType state.
 */
package com.raltanix.app.presentation.screen.trade

/**
 * Text input change handler.
 */
internal class OrderInputChangeHandler(
    private val viewModel: MyItemsViewModel
) : (String) -> Unit {
    override fun invoke(it: String) { viewModel.freshnessType.value = it }
}
