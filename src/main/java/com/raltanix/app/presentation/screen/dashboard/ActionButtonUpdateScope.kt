/*
 * Private composable that passes its icon, label, color, click handler and modifier to StatCard
 * unchanged and in the same order.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun ActionButtonUpdateScope(
    icon: ImageVector,
    label: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    StatCard(icon, label, color, onClick, modifier)
}
