/*
 * Returns composable content for a tag chip: a padded row with a small round dot in the given
 * color at half alpha, followed by the tag text in the full color. The lambda captures color and
 * tag, so each call yields content for one fixed tag.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal fun tagChipContent(
    color: Color,
    tag: String,
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Small tinted dot in front of the tag text
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(color.copy(alpha = 0.5f)),
        )
        // Leaves a 6dp gap between dot and text, the same size as the dot.
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = tag, color = color, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
