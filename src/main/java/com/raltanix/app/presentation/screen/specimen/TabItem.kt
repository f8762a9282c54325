/*
 * Holds a tab's label and icon. As a data class, two items with the same label and icon are equal.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(val label: String, val icon: ImageVector)
