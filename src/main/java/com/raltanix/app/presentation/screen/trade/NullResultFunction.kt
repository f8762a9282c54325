package com.raltanix.app.presentation.screen.trade

private object NullResultFunction : Function1<Any?, Any?> {
    /**
     * Ignores its argument and returns null for every input.
     */
    override fun invoke(item: Any?): Any? = null
}
