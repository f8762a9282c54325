/*
 * Wraps a modifier in a no-argument composable that paints the page background colour over the
 * area that the modifier gives.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltanix.app.presentation.theme.ThemeColors

internal class ModifiedTeamContentLambda(private val modifier: Modifier) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PageBackground(modifier)
    }
}

/** The page's background colour over the area the modifier gives. */
@Composable
internal fun PageBackground(modifier: Modifier) {
    // The Box has no children, so its size comes only from the passed modifier and the parent's
    // constraints.
    Box(modifier.background(ThemeColors.PageBackground))
}
