/*
 * Text-field change handler that keeps only input made of digits and commas and leaves the state
 * unchanged otherwise.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 交易 ID 输入处理器，仅当输入只含数字和英文逗号时同步状态。
 */
class TransactionIdsInputHandler(
    private val transactionIdsText: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Empty text and stray commas such as ",1,,2," match, while "1 2" or "1a" do not and are
        // dropped.
        if (Regex("^\\d*(,\\d*)*$").matches(it)) {
            transactionIdsText.value = it
        }
    }
}
