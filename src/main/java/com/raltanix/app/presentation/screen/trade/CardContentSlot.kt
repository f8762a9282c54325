/*
 * Wraps caller content in a full-width column with 14 dp horizontal and 12 dp vertical padding,
 * giving cards one shared inset.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CardContentSlot(content: @Composable ColumnScope.() -> Unit) {
    // The content lambda runs with ColumnScope as receiver, so it can use Column's weight and
    // alignment modifiers.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp)) { content() }
}
