/*
 * Renders the altitude-analysis stat card with a landscape vector icon drawn in a 24 by 24
 * viewport. The first composition of any instance builds the icon and stores it in the file-level
 * landscapeIcon. Every later composition and every other instance reuses it for the life of the
 * process. A tap goes through AltitudeClickAction to the "altitude_analysis" route.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/** The built icon, kept so it is built only once. */
private var landscapeIcon: ImageVector? = null

internal class LandscapeCardContent(
    private val navController: NavController,
    private val texts: TextProvider,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The icon is built once and then kept in the shared cache
        var icon: ImageVector? = landscapeIcon
        // Reading into a local var lets the compiler smart-cast it to non-null after this block,
        // which a top-level var would not allow.
        if (icon == null) {
            val builder = ImageVector.Builder(
                name = "Filled.Landscape",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            )
            val pathBuilder = PathBuilder()
            // Traced in absolute units: (14,6) → (10.25,11) → (13.1,14.8) → (11.5,16), a curve to
            // the lower peak at (7,10), then (1,18), a 22-unit base to (23,18) and back to (14,6).
            pathBuilder.moveTo(14.0f, 6.0f)
            pathBuilder.lineToRelative(-3.75f, 5.0f)
            pathBuilder.lineToRelative(2.85f, 3.8f)
            pathBuilder.lineToRelative(-1.6f, 1.2f)
            pathBuilder.curveTo(9.81f, 13.75f, 7.0f, 10.0f, 7.0f, 10.0f)
            pathBuilder.lineToRelative(-6.0f, 8.0f)
            pathBuilder.horizontalLineToRelative(22.0f)
            pathBuilder.lineTo(14.0f, 6.0f)
            pathBuilder.close()
            builder.addPath(pathBuilder.nodes, fill = SolidColor(Color.Black))
            icon = builder.build()
            // A plain var, not Compose state, so writing it triggers no recomposition.
            landscapeIcon = icon
        }
        StatCard(
            icon,
            texts.altitudeAnalysis(),
            color = ThemeColors.TerrainAccent,
            onClick = AltitudeClickAction(navController),
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }
}
