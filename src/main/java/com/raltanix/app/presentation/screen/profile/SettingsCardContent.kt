/*
 * Draws one clickable, flat settings tile: a tinted circular icon badge above a short gray label.
 * The caller picks the icon, both colors, the label and the click action, and its modifier sizes
 * the card from outside, since the inner Column only fills whatever width the card is given.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.SurfaceColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * ProfileScreen 内容
 *
 */

@Composable
fun SettingsCard(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    label: String,
    bgTint: Color,
    tint: Color,
    onClick: () -> Unit
) {
    // The whole card is the click target, and zero elevation with SurfaceColor makes it sit flat
    // on the surface, with 12dp rounded corners.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(12.dp),
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = SurfaceColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Content is centered both ways, and the 4dp side padding leaves narrow cards almost their
        // full width for the label.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The badge is clipped to a circle before the background is drawn, so bgTint fills a
            // 40dp disc and not a square.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(bgTint),
                contentAlignment = Alignment.Center
            ) {
                // The 22dp icon inside the 40dp disc leaves about 9dp of ring on each side, and
                // using the label as contentDescription lets screen readers announce the tile.
                Icon(
                    icon, contentDescription = label,
                    modifier = Modifier.size(22.dp),
                    tint = tint
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            // With maxLines = 1 and the default overflow, long labels are cut off on one line
            // instead of wrapping and making tiles uneven in height.
            Text(
                label,
                color = Color.DarkGray,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
    }
}
