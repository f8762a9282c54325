/*
 * Binds a list index to a callback so that a no-argument handler can report which position to
 * remove.
 */
package com.raltanix.app.presentation.screen.fungus

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ItemRemoveAction(
    private val index: Int,
    private val onItemRemove: Function1<Int, Unit>,
) : Function0<Unit> {
    override operator fun invoke() {
        onItemRemove.invoke(index)
    }

}
