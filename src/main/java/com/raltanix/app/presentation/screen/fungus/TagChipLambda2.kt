/*
 * Composable that only passes name and modifier through to InitialBadge.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TagChipLambda2(name: String, modifier: Modifier) {
    InitialBadge(name = name, modifier = modifier)
}
