/*
 * Draws a survey track onto a canvas. It fills the background, projects each coordinate from the
 * viewport's latitude and longitude bounds into an inset area, then draws the route pair by pair
 * and marks every point, the start and the end. Neighbouring points are joined only when they
 * share a segmentId, so a segment change leaves a gap. A line whose later point is an uncertain
 * relocation is dashed and drawn in the warning color. With a null viewport, only the background
 * is drawn.
 */
package com.raltanix.app.presentation.screen.survey

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.raltanix.app.data.location.SegmentKind
import com.raltanix.app.presentation.theme.ThemeColors.surfaceAltColor
import com.raltanix.app.presentation.theme.ThemeColors.warningColor

internal class TrackRouteDrawer(
    private val viewport: TrackViewport?,
    private val coordinates: List<TrackCoordinate>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The 32dp inset on every side leaves room for the end marker, whose outer ring has a
            // 14dp radius; drawWidth and drawHeight are the area that remains.
            val inset = 32.dp.toPx()
            val drawWidth = scope.size.width - inset * 2
            val drawHeight = scope.size.height - inset * 2
            drawRect(
                color = surfaceAltColor,
                topLeft = Offset.Zero,
                size = scope.size
            )
            // Without a viewport there are no bounds to project against, so drawing stops after
            // the background.
            val mapViewport = viewport ?: return
            // Map each coordinate into the viewport; latitude is flipped so north is at the top.
            val normalizedPoints = coordinates.map { coordinate ->
                val x = (
                    (coordinate.longitude - mapViewport.minLongitude) /
                    (mapViewport.maxLongitude - mapViewport.minLongitude)
                ).toFloat()
                // Example: with latitude bounds 30.0 to 30.2, a latitude of 30.15 gives 1 - 0.75 =
                // 0.25, which is a quarter of the way down from the top.
                val y = (
                    1.0 - (coordinate.latitude - mapViewport.minLatitude) /
                    (mapViewport.maxLatitude - mapViewport.minLatitude)
                ).toFloat()
                // Clamping pins a coordinate outside the viewport to the nearest edge of the area
                // instead of placing it off the area.
                NormalizedTrackPoint(
                    x.coerceIn(0f, 1f),
                    y.coerceIn(0f, 1f)
                )
            }
            // Example: with an inset of 80px on a 400px-wide canvas, x = 0.5 lands at 80 + 0.5 *
            // 240 = 200.
            val routePoints = normalizedPoints.map { point ->
                Offset(
                    x = inset + point.x * drawWidth,
                    y = inset + point.y * drawHeight
                )
            }
            // routePoints keeps the order and length of coordinates, so pair number index joins
            // coordinates[index] and coordinates[index + 1].
            routePoints.zipWithNext().forEachIndexed { index, pair ->
                val currentCoordinate = coordinates[index]
                val nextCoordinate = coordinates[index + 1]
                // Skipping the pair instead of joining it leaves a visible gap between segments.
                if (currentCoordinate.segmentId != nextCoordinate.segmentId) {
                    return@forEachIndexed
                }
                // The kind of the later point decides the style of the line leading into it.
                val isUncertainSegment = nextCoordinate.segmentKind ==
                    SegmentKind.UNCERTAIN_RELOCATION
                val routePathEffect = if (isUncertainSegment) {
                    // A 12dp dash with an 8dp gap, shared by both strokes so the white halo
                    // follows the same dashes.
                    DashPathEffect(floatArrayOf(12.dp.toPx(), 8.dp.toPx()), 0f).toComposePathEffect()
                } else {
                    null
                }
                // A 9dp white stroke is drawn first and a 5dp colored stroke on top of it, leaving
                // a 2dp outline on each side.
                scope.drawLine(
                    color = Color.White.copy(
                        alpha = 0.92f
                    ),
                    start = pair.first,
                    end = pair.second,
                    strokeWidth = 9.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = routePathEffect
                )
                scope.drawLine(
                    color = if (isUncertainSegment) {
                        warningColor
                    } else {
                        iconColor
                    },
                    start = pair.first,
                    end = pair.second,
                    strokeWidth = 5.dp.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = routePathEffect
                )
            }
            // The point dots are drawn after all the lines, so they sit on top of them.
            routePoints.forEach { point ->
                scope.drawCircle(
                    color = iconColor.copy(alpha = 0.65f),
                    radius = 3.dp.toPx(),
                    center = point
                )
            }
            // first() and last() throw on an empty list, so when a viewport is given, coordinates
            // needs at least one entry. The start marker is a 6dp highlight dot inside a 10dp
            // white ring.
            scope.drawCircle(
                color = Color.White,
                radius = 10.dp.toPx(),
                center = routePoints.first()
            )
            scope.drawCircle(
                color = highlightColor,
                radius = 6.dp.toPx(),
                center = routePoints.first()
            )
            // The end marker is larger: a 14dp white ring, a 9dp border-colored disc and a 3dp
            // white centre. With a single point it covers the start marker.
            scope.drawCircle(
                color = Color.White,
                radius = 14.dp.toPx(),
                center = routePoints.last()
            )
            scope.drawCircle(
                color = borderColor,
                radius = 9.dp.toPx(),
                center = routePoints.last()
            )
            scope.drawCircle(
                color = Color.White,
                radius = 3.dp.toPx(),
                center = routePoints.last()
            )
        }
    }
}
