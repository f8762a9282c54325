/*
 * Stores each new sender name in shared state unchanged, with no trimming or checks, so it can
 * serve as a value-change callback.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * 更新寄件人姓名。
 */
internal class SenderNameUpdater(
    private val senderName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        senderName.value = v
    }
}
