/*
 * Wraps an ActionButton call in a class that can be passed wherever a composable lambda taking a
 * Composer and an Int is expected. Its invoke hands the composer to ComposeHelpers.emit and
 * forwards all six constructor values unchanged.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import util.ComposeHelpers

internal class ActionButtonContent(
    private val icon: ImageVector,
    private val label: String,
    private val containerColor: Color,
    private val iconColor: Color,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not read, so every parameter comes from the stored fields.
     */
    override fun invoke(composer: Composer, changed: Int) = ComposeHelpers.emit(composer) {
        ActionButton(
            containerColor = this@ActionButtonContent.containerColor,
            iconColor = this@ActionButtonContent.iconColor,
            modifier = this@ActionButtonContent.modifier,
            icon = this@ActionButtonContent.icon,
            label = this@ActionButtonContent.label,
            onClick = this@ActionButtonContent.onClick
        )
    }
}
