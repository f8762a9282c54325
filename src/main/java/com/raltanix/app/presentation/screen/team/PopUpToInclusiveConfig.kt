/*
 * Configures popUpTo so that the target destination itself is popped, not only the entries above
 * it.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpOpts: PopUpToBuilder) {
        popUpOpts.inclusive = true
    }
}
