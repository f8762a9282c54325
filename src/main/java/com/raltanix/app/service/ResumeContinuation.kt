/*
 * Turns a one-argument callback into a coroutine resume. The isActive check skips cancelled or
 * already completed continuations.
 */
package com.raltanix.app.service

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** 续体仍处于活跃状态时，以回调结果恢复它。 */
class ResumeContinuation(
    private val continuation: CancellableContinuation<Any?>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (continuation.isActive) {
            continuation.resume(it)
        }
    }
}
