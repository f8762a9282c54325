/*
 * Wraps the home header content in a full-width Surface with the header background color and a 2dp
 * shadow.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Called as HomeDividerItem() through its invoke operator.
 */
internal object HomeDividerItem {
    @Composable
    operator fun invoke() = Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = HomeHeaderBackground,
        shadowElevation = 2.dp,
        content = HomeScreenComposables.HeaderContent,
    )
}
