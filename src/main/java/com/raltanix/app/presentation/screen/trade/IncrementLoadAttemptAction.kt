/*
 * Each call raises loadAttempt by one, so 2 becomes 3; there is no upper limit.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState

// 重试：加载次数 +1 以触发重新加载
internal class IncrementLoadAttemptAction(
    private val loadAttempt: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        loadAttempt.intValue = loadAttempt.intValue + 1
    }
}
