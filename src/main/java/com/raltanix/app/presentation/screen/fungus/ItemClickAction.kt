/*
 * Binds one item string to a callback so that a no-argument click handler can report which item
 * was clicked.
 */
package com.raltanix.app.presentation.screen.fungus

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ItemClickAction(
    private val item: String,
    private val onItemClick: Function1<String, Unit>,
) : Function0<Unit> {
    override operator fun invoke() {
        onItemClick.invoke(item)
    }
}
