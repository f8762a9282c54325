/*
 * Makes a navigation popUpTo inclusive, so the target destination itself is also popped.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.functions.Function1

object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
