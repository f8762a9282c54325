/*
 * Maps the current season list onto the bar chart each time AndroidView calls it, or clears the
 * chart when the list is empty.
 */
package com.raltanix.app.presentation.screen.analysis

import android.graphics.Color
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Holds the MutableState itself so each call reads the latest list; no chart state is kept between
 * calls.
 */
class SeasonChartUpdater(
    private val seasonData: MutableState<List<SeasonItem>>,
    private val textProvider: TextProvider
) : (BarChart) -> Unit {
    override fun invoke(chart: BarChart) {
        if (seasonData.value.isNotEmpty()) {
            // Bar x is the list index, so items [A=3, B=5] give entries (0,3) and (1,5), and the
            // index formatter on the x axis then labels 0 as A and 1 as B, one label per step
            // because the factory sets granularity 1.
            val values = seasonData.value.mapIndexed { index, item -> BarEntry(index.toFloat(), item.value) }

            val dataSet = BarDataSet(values, textProvider.seasonChartTitle()).apply {
                setHighLightColor(Color.rgb(0, 0, 0))
                // There is one colour per bar, in list order.
                setColors(seasonData.value.map { it.color })
                setValueTextSize(15f)
                setValueTextColor(ThemeColors.ChartLabel.toArgb())
                setValueTypeface(Typeface.DEFAULT_BOLD)
                setDrawValues(true)
            }

            // With bars one unit apart, a width of 0.65 leaves a gap of 0.35 between neighbours.
            val barData = BarData(dataSet).apply { setBarWidth(0.65f) }

            chart.setData(barData)
            val labels = seasonData.value.map { it.label }
            chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
            chart.setExtraTopOffset(20f)
            chart.invalidate()
        } else {
            // With an empty list, the text comes from the provider and the chart's data is
            // dropped before the redraw.
            chart.setNoDataText(textProvider.noDataText())
            chart.clear()
            chart.invalidate()
        }
    }
}
