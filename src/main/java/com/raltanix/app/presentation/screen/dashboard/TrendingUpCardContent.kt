/*
 * Renders the monthly-analysis stat card with a rising-trend vector icon and the trend accent
 * color, and routes taps through MonthlyClickAction to "monthly_analysis". The icon is built on
 * the first composition of any instance and kept in the file-level trendingUpIcon. Every later
 * composition and instance reuses it.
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
private var trendingUpIcon: ImageVector? = null

internal class TrendingUpCardContent(
    private val navController: NavController,
    private val texts: TextProvider,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The icon is built once and then kept in the shared cache
        var icon: ImageVector? = trendingUpIcon
        if (icon == null) {
            // autoMirror = true tells Compose to flip the icon horizontally in right-to-left
            // layouts, so the arrow then points left; the landscape and sun icons set it to false.
            val builder = ImageVector.Builder(
                name = "AutoMirrored.Filled.TrendingUp",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = true,
            )
            val pathBuilder = PathBuilder()
            // Traced: (16,6) → (18.29,8.29) → (13.41,13.17) → (9.41,9.17) → (2,16.59) → (3.41,18)
            // → (9.41,12) → (13.41,16) → (19.71,9.71) → (22,12), up to (22,6), closed to (16,6).
            // This draws a zigzag ending in an arrowhead at the top right.
            pathBuilder.moveTo(16.0f, 6.0f)
            pathBuilder.lineToRelative(2.29f, 2.29f)
            pathBuilder.lineToRelative(-4.88f, 4.88f)
            pathBuilder.lineToRelative(-4.0f, -4.0f)
            pathBuilder.lineTo(2.0f, 16.59f)
            pathBuilder.lineTo(3.41f, 18.0f)
            pathBuilder.lineToRelative(6.0f, -6.0f)
            pathBuilder.lineToRelative(4.0f, 4.0f)
            pathBuilder.lineToRelative(6.3f, -6.29f)
            pathBuilder.lineTo(22.0f, 12.0f)
            pathBuilder.verticalLineTo(6.0f)
            pathBuilder.close()
            builder.addPath(pathBuilder.nodes, fill = SolidColor(Color.Black))
            icon = builder.build()
            // Stored only after the build finishes, so the cache never holds a partly built icon.
            trendingUpIcon = icon
        }
        StatCard(
            icon,
            texts.monthlyAnalysis(),
            color = ThemeColors.TrendAccent,
            onClick = MonthlyClickAction(navController),
            modifier = Modifier.padding(vertical = 16.dp),
        )
    }
}
