/*
 * Composable row content for a button: a small map icon, a 4dp gap, then a label. The label reads
 * the boolean state during composition, so the composable is subscribed to it. Setting the state
 * to true swaps the fixed Chinese text for the provider's loading text, and setting it back
 * restores the fixed text.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider

internal class GpsLookupButtonContent(
    private val isGettingGps: MutableState<Boolean>,
    private val texts: TextProvider,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // A null contentDescription marks the icon as decorative; the text beside it carries the
        // meaning.
        Icon(painterResource(com.raltanix.app.R.drawable.ic_nav_map), contentDescription = null, modifier = Modifier.size(14.dp))
        Spacer(modifier = Modifier.width(4.dp))
        // This line reads isGettingGps.value here, so any change to it recomposes the label.
        Text(
            if (isGettingGps.value) texts.gpsLoadingText() else "查询地址",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
