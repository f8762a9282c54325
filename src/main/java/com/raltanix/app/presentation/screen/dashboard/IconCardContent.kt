/*
 * Renders the substrate-analysis stat card with the ready-made Material grass icon, the text
 * provider's label and the terrain accent color, so unlike its sibling cards it keeps no icon
 * cache.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Grass
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

internal class IconCardContent(
    private val navController: NavController,
    private val texts: TextProvider,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Each composition creates a fresh SubstrateClickAction, and a tap navigates the same
        // controller to "substrate_analysis".
        StatCard(
            icon = Icons.Filled.Grass,
            label = texts.substrateAnalysis(),
            color = ThemeColors.TerrainAccent,
            onClick = SubstrateClickAction(navController),
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }
}
