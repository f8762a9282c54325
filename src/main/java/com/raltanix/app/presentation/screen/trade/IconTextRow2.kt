/*
 * Holds an icon, its tint, a background, a title and a description, and renders them through
 * IconInfoRow when invoked as a composable.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class IconTextRow2(
    private val icon: ImageVector,
    private val iconTint: Color,
    private val background: Color,
    private val title: String,
    private val description: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconInfoRow(icon, iconTint, background, title, description)
    }
}
