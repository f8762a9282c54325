package com.raltanix.app.presentation.screen.analysis

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.raltanix.app.presentation.theme.ThemeColors

// ── Chart Helpers ──

fun createStyledBarChart(context: Context): BarChart = BarChart(context).apply {
    // This placeholder shows until the first update. When the list is empty, SeasonChartUpdater
    // replaces it with the provider's no-data text.
    setNoDataText("No chart data available.")

    // Configure Description
    description.isEnabled = false

    setFitBars(true)

    // Configure Animation
    // Both animations start as soon as the chart is built, so they play once per view rather than
    // on each data update. X finishes at 800 ms, ahead of Y at 1200 ms.
    animateY(1200)
    animateX(800)

    // Configure X axis
    xAxis.apply {
        // Bars sit at x = 0, 1, 2… (see SeasonChartUpdater), and each update sets a formatter that
        // gives every index one season label.
        setPosition(XAxis.XAxisPosition.BOTTOM)
        setGranularity(1f)
        setDrawGridLines(false)
        setTextSize(13f)
        setTextColor(ThemeColors.ChartLabel.toArgb())
        setTypeface(Typeface.DEFAULT_BOLD)
    }

    // Configure Y axes
    axisLeft.apply {
        setDrawGridLines(true)
        setGridColor(ThemeColors.GridLine.toArgb())
        setGridLineWidth(0.5f)
        setTextSize(12f)
        setTextColor(ThemeColors.AxisLabel.toArgb())
        setDrawAxisLine(false)
    }
    axisRight.isEnabled = false

    // Configure legend
    legend.isEnabled = false

    setBackgroundColor(ThemeColors.ChartBackground.toArgb())
    setDrawGridBackground(false)
}
