/*
 * A progress callback that takes two Int values and does nothing with them.
 */
package com.raltanix.app.presentation.screen.profile

object NoOpIntPairAction : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {}
}
