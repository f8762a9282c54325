/*
 * Wraps a click callback and forwards every invocation to it.
 */
package com.raltanix.app.presentation.screen.home

private class OnClickLambda(
    private val onClick: (() -> Unit)
) : (() -> Unit) {
    override fun invoke() {
        onClick.invoke()
    }
}
