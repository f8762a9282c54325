/*
 * Draws the icon and label inside the pause/resume button. While active it shows a two-bar pause
 * glyph labelled 暂停; otherwise it shows an outlined play triangle labelled 继续. Both vectors use a
 * 24×24 viewport and are built lazily into file-level variables, so each is created at most once
 * and reused on later recompositions. It is a RowScope extension, so the icon, a 6 dp spacer and
 * the one-line text are laid out in the caller's row.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Icons are built on first use and cached for later calls.
private var pauseIcon: ImageVector? = null

/**
 * Same lazy cache as pauseIcon; only the non-active branch fills it.
 */
private var playIcon: ImageVector? = null

/**
 * Content of the pause/resume button: icon and label for the current state.
 */
@Composable
internal fun RowScope.PauseResumeIconContent(
    active: Boolean
) {
    // On a cache hit the builder is skipped. On a miss the vector is built, stored through also,
    // and returned.
    val icon = if (active) {
        pauseIcon ?: ImageVector.Builder(
            "Outlined.Pause", 24.0.dp, 24.0.dp, 24.0F, 24.0F
        ).path(fill = SolidColor(Color.Black)) {
            // Left bar: x from 6 to 10, y from 5 to 19.
            moveTo(6.0F, 19.0F)
            horizontalLineToRelative(4.0F)
            lineTo(10.0F, 5.0F)
            lineTo(6.0F, 5.0F)
            verticalLineToRelative(14.0F)
            close()
            // Right bar: x from 14 to 18 at the same height, leaving a 4-unit gap between the
            // bars.
            moveTo(14.0F, 5.0F)
            verticalLineToRelative(14.0F)
            horizontalLineToRelative(4.0F)
            lineTo(18.0F, 5.0F)
            horizontalLineToRelative(-4.0F)
            close()
        }.build().also { pauseIcon = it }
    } else {
        playIcon ?: ImageVector.Builder(
            "Outlined.PlayArrow", 24.0.dp, 24.0.dp, 24.0F, 24.0F
        ).path(fill = SolidColor(Color.Black)) {
            // The inner triangle runs opposite to the outer one, so the default nonzero fill cuts
            // it out and only the outline stays filled.
            moveTo(10.0F, 8.64F)
            lineTo(15.27F, 12.0F)
            lineTo(10.0F, 15.36F)
            verticalLineTo(8.64F)
            // Outer triangle: from (8,5) down to (8,19), across to the tip at (19,12), then back.
            moveTo(8.0F, 5.0F)
            verticalLineToRelative(14.0F)
            lineToRelative(11.0F, -7.0F)
            lineTo(8.0F, 5.0F)
            close()
        }.build().also { playIcon = it }
    }
    // The content description is null because the text label next to the icon already names the
    // action.
    Icon(
        icon, null
    )
    Spacer(Modifier.width(6.0.dp))
    Text(if (active) "暂停" else "继续", maxLines = 1)
}
