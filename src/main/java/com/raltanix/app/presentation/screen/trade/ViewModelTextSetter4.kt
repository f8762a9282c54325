/*
 * Wraps the view model as a String callback that writes each value into searchKeyword.
 */
package com.raltanix.app.presentation.screen.trade

/**
 * 设置搜索关键字。
 */
class ViewModelTextSetter4(private val viewModel: CreateTradeViewModel) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.searchKeyword.value = value
    }
}
