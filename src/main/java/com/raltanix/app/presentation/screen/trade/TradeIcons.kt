/*
 * Holds the trade screens' icon slots. Both show the filled Clear icon: one as a bare vector, one
 * as a ready composable with no content description.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon slots of the trade screens: Material icons. */
internal object TradeIcons {
    val iconFour = Icons.Filled.Clear
    val urlActionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = null) }
}
