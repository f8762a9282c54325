/*
 * String callback that writes each new value into the view model's pageText state, for example
 * from a text field.
 */
package com.raltanix.app.presentation.screen.trade

// ProvincePickerViewModel 的 pageText mutable state
internal class TradeKeywordSetter(
    private val viewModel: ProvincePickerViewModel,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.pageText.value = value
    }
}
