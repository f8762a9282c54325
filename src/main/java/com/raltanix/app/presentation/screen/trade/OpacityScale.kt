/*
 * Scales any Number to a Float at 0.35 times.
 */
package com.raltanix.app.presentation.screen.trade

// 将输入值按 0.35 倍缩放
object OpacityScale : (Number) -> Float {
    override operator fun invoke(progress: Number): Float {
        // Example: 2 becomes 0.7.
        return progress.toFloat() * 0.35f
    }
}
