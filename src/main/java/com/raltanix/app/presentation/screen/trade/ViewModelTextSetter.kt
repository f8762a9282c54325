/*
 * Text-change callback that writes each new value unchanged into the view model's inputText state.
 */
package com.raltanix.app.presentation.screen.trade

import kotlin.jvm.functions.Function1

class ViewModelTextSetter(
    private val viewModel: TradeViewModel2
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.inputText.value = value
    }
}
