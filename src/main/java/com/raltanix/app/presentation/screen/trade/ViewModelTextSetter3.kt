/*
 * A callback that writes each string it receives into the view model's keyword.
 */
package com.raltanix.app.presentation.screen.trade

internal class ViewModelTextSetter3(private val viewModel: MyItemsViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.keyword.value = value
    }
}
