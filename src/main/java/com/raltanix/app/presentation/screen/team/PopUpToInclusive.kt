/*
 * Shared popUpTo block that sets inclusive, so the named destination is popped as well, and
 * INSTANCE is the only object created.
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.PopUpToBuilder

class PopUpToInclusive private constructor() : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
    companion object {
        val INSTANCE = PopUpToInclusive()
    }
}
