/*
 * Wraps onSuccess as a function object; invoking it simply calls onSuccess.
 */
package com.raltanix.app.presentation.screen.trade

internal class InvokeSuccessCallback(
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() = onSuccess()
}
