/*
 * Shared no-argument callback that does nothing and returns Unit.
 */
package com.raltanix.app.presentation.screen.trade

internal object EmptyUnitLambda : () -> Unit {
    // 占位回调函数，无任何操作
    override fun invoke() = Unit
}
