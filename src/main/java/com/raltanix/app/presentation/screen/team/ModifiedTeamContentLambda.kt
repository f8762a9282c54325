package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds the modifier so every invocation draws PageBackground with the same one.
 */
internal class ModifiedTeamContentLambda(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PageBackground(modifier)
    }
}
