/*
 * Renders the season-analysis stat card with a sun vector icon drawn in a 24 by 24 viewport and
 * the season accent color. The icon is built on the first composition of any instance and kept in
 * the file-level sunnyIcon. All later compositions and instances reuse it for the life of the
 * process. Unlike the sibling cards, the click handler is an inline lambda that calls
 * NavigateToSeasonAnalysis with the controller.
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
private var sunnyIcon: ImageVector? = null

internal class SunnyCardContent(
    private val navController: NavController,
    private val texts: TextProvider,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The icon is built once and then kept in the shared cache
        var icon: ImageVector? = sunnyIcon
        // The local copy of the cache is smart-cast to non-null after this block, so StatCard gets
        // a non-null icon on both paths.
        if (icon == null) {
            val builder = ImageVector.Builder(
                name = "Filled.WbSunny",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            )
            val pathBuilder = PathBuilder()
            // Nine closed subpaths follow, eight small four-sided ray shapes and one disk; each
            // starts with its own moveTo, and all share one fill.
            pathBuilder.moveTo(6.76f, 4.84f)
            pathBuilder.lineToRelative(-1.8f, -1.79f)
            pathBuilder.lineToRelative(-1.41f, 1.41f)
            pathBuilder.lineToRelative(1.79f, 1.79f)
            pathBuilder.lineToRelative(1.42f, -1.41f)
            pathBuilder.close()
            // The left ray, traced: (4,10.5) → (1,10.5) → (1,12.5) → (4,12.5) → back to (4,10.5),
            // a 3 by 2 rectangle.
            pathBuilder.moveTo(4.0f, 10.5f)
            pathBuilder.lineTo(1.0f, 10.5f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.close()
            pathBuilder.moveTo(13.0f, 0.55f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.lineTo(11.0f, 3.5f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.lineTo(13.0f, 0.55f)
            pathBuilder.close()
            pathBuilder.moveTo(20.45f, 4.46f)
            pathBuilder.lineToRelative(-1.41f, -1.41f)
            pathBuilder.lineToRelative(-1.79f, 1.79f)
            pathBuilder.lineToRelative(1.41f, 1.41f)
            pathBuilder.lineToRelative(1.79f, -1.79f)
            pathBuilder.close()
            pathBuilder.moveTo(17.24f, 18.16f)
            pathBuilder.lineToRelative(1.79f, 1.8f)
            pathBuilder.lineToRelative(1.41f, -1.41f)
            pathBuilder.lineToRelative(-1.8f, -1.79f)
            pathBuilder.lineToRelative(-1.4f, 1.4f)
            pathBuilder.close()
            // The right ray mirrors the left one: (20,10.5) → (20,12.5) → (23,12.5) → (23,10.5) →
            // (20,10.5), also 3 by 2.
            pathBuilder.moveTo(20.0f, 10.5f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(3.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.horizontalLineToRelative(-3.0f)
            pathBuilder.close()
            pathBuilder.moveTo(12.0f, 5.5f)
            // From (12,5.5) one cubic curve reaches (6,11.5). Each reflective curve mirrors the
            // previous control point and ends at (12,17.5), (18,11.5) and then (12,5.5), which
            // gives an approximate circle of radius 6 around (12,11.5).
            pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
            pathBuilder.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f)
            pathBuilder.reflectiveCurveToRelative(6.0f, -2.69f, 6.0f, -6.0f)
            pathBuilder.reflectiveCurveToRelative(-2.69f, -6.0f, -6.0f, -6.0f)
            pathBuilder.close()
            pathBuilder.moveTo(11.0f, 22.45f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.lineTo(13.0f, 19.5f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineToRelative(2.95f)
            pathBuilder.close()
            pathBuilder.moveTo(3.55f, 18.54f)
            pathBuilder.lineToRelative(1.41f, 1.41f)
            pathBuilder.lineToRelative(1.79f, -1.8f)
            pathBuilder.lineToRelative(-1.41f, -1.41f)
            pathBuilder.lineToRelative(-1.79f, 1.8f)
            pathBuilder.close()
            // All subpaths go into one path with a black fill, so the whole sun is drawn as a
            // single shape.
            builder.addPath(pathBuilder.nodes, fill = SolidColor(Color.Black))
            icon = builder.build()
            sunnyIcon = icon
        }
        // The onClick lambda is recreated on each composition and, when tapped, calls
        // NavigateToSeasonAnalysis with the same controller.
        StatCard(
            icon,
            texts.seasonAnalysis(),
            color = ThemeColors.SeasonAccent,
            onClick = { NavigateToSeasonAnalysis(navController) },
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }
}
