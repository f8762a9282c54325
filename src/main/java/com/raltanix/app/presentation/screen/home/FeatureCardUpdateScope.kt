/*
 * Holds every argument of an image feature card and passes them unchanged to ImageFeatureCard on
 * each invocation. This lets the card be handed around as a composable that takes no parameters.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class FeatureCardUpdateScope(
    private val icon: String,
    private val title: String,
    private val description: String,
    private val containerColor: Color,
    private val backgroundImage: Int?,
    private val onClick: () -> Unit,
    private val minHeight: Dp?
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ImageFeatureCard(
            icon = icon,
            title = title,
            description = description,
            containerColor = containerColor,
            backgroundImage = backgroundImage,
            onClick = onClick,
            minHeight = minHeight
        )
    }
}
