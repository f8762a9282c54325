/*
 * A function object that writes each edited text into the view model's search query.
 */
package com.raltanix.app.presentation.screen.trade

class ViewModelTextSetter2(
    private val viewModel: MyItemsViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.searchQuery.value = text
    }
}
