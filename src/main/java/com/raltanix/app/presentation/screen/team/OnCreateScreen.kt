package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class OnCreateScreen(
    private val onCreate: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting the lowest bit makes this call run rather than skip, and keeps the other flags.
        TeamActionButton(onCreate, composer, updateChangedFlags(changed or 1))
    }
}
