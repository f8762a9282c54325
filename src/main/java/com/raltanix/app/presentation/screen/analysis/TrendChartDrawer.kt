/*
 * Draws a monthly line chart into a DrawScope: five grid lines, a polyline with a ringed dot for
 * each month, and labels along the bottom. Points are spaced evenly inside a fixed inset and
 * scaled against the maxValue the caller supplies.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

class TrendChartDrawer(
    private val data: List<MonthlyCount>,
    private val maxValue: Float,
    private val textMeasurer: TextMeasurer,
) : (DrawScope) -> Unit {
    /**
     * Pixel inset on every side. The plot area is the canvas minus twice this in each direction.
     */
    private val padding = 50f

    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val chartWidth = width - padding * 2
        val chartHeight = height - padding * 2

        // With fewer than two months nothing is drawn, which also keeps the x spacing from
        // dividing by zero.
        if (data.size < 2) return

        // Draw grid
        for (i in 0..4) {
            val y = padding + chartHeight / 4 * i
            drawScope.drawLine(
                color = ThemeColors.GridLine,
                start = Offset(padding, y),
                end = Offset(drawScope.size.width - padding, y),
                strokeWidth = 1f,
            )
        }

        // Draw line
        val points = data.mapIndexed { index, item ->
            val x = padding + chartWidth / (data.size - 1) * index
            // Y grows downward, so the scaled value is subtracted from the bottom edge. With
            // height 300 the plot is 200 high, and a value of 5 against maxValue 10 lands at 50 +
            // 200 − 100 = 150.
            val y = padding + chartHeight - (item.value / maxValue * chartHeight)
            Offset(x, y)
        }

        val path = Path().apply {
            moveTo(points[0].x, points[0].y)
            for (i in 1 until points.size) {
                lineTo(points[i].x, points[i].y)
            }
        }

        drawScope.drawPath(path, ThemeColors.Accent, style = Stroke(width = 3f))

        // Draw points
        points.forEach { point ->
            drawScope.drawCircle(ThemeColors.Accent, 5f, point)
            drawScope.drawCircle(ThemeColors.PointFill, 3f, point)
        }

        // Draw labels
        data.forEachIndexed { index, item ->
            if (index % 2 == 0 || data.size <= 6) {
                // With more than six months only even indices get a label, and six or fewer label
                // every month. The x matches the point's own x.
                val x = padding + chartWidth / (data.size - 1) * index
                // Keeps the part after the first dash, or the whole month string when it has none.
                val text = item.month.substringAfter("-")
                val textLayoutResult = textMeasurer.measure(
                    text,
                    TextStyle(color = ThemeColors.TextSecondary, fontSize = 10.sp),
                )
                drawScope.drawText(
                    textLayoutResult = textLayoutResult,
                    topLeft = Offset(x - textLayoutResult.size.width / 2, drawScope.size.height - 15),
                )
            }
        }
    }
}
