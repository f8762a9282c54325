/*
 * Configures a navigation pop-up-to step so the target destination itself is popped as well.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveFunction : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
