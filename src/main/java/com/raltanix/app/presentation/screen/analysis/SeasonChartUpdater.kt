package com.raltanix.app.presentation.screen.analysis

import android.graphics.Color
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.data.BarEntry
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * This is the AndroidView update callback. It rebuilds the whole data set from seasonData on every
 * call, so nothing from an earlier pass carries over.
 */
class SeasonChartUpdater(
    private val seasonData: MutableState<List<SeasonItem>>,
    private val textProvider: TextProvider
) : (Z0.a_2) -> Unit {
    override fun invoke(chart: Z0.a_2) {
        if (seasonData.value.isNotEmpty()) {
            // x is the list position, so the bar at x = 2 is the third item and takes the third
            // colour and label.
            val values = seasonData.value.mapIndexed { index, item ->
                BarEntry().apply {
                    l = null
                    c = item.value
                    m = index.toFloat()
                }
            }

            val dataSet = b1.b_2().apply {
                a = null
                b = null
                c = "DataSet"
                d = a1.i_2.a_2.LEFT
                e = true
                h = a1.e_2.b_2.DEFAULT
                i = Float.NaN
                j = Float.NaN
                k = true
                l = true
                m = i1.c_2()
                n = 17f
                o = true
                a = ArrayList()
                b = ArrayList()
                a.add(
                    Color.rgb(
                        140,
                        234,
                        255
                    )
                )
                b.add(-16777216)
                c = textProvider.seasonChartTitle()
                // The limits start inverted so that the first non-NaN entry sets all four. With y
                // values 3 and 7 at indices 0 and 1, the loop ends with r = 3, q = 7, t = 0, s =
                // 1.
                q = -3.4028235E38f
                r = Float.MAX_VALUE
                s = -3.4028235E38f
                t = Float.MAX_VALUE
                p = values
                // Track the y and x ranges of the entries
                if (values.isNotEmpty()) {
                    q = -3.4028235E38f
                    r = Float.MAX_VALUE
                    s = -3.4028235E38f
                    t = Float.MAX_VALUE
                    for (entry in values) {
                        // NaN values are skipped. A list of only NaN values leaves the limits at
                        // their start values.
                        if (!entry.c.isNaN()) {
                            val yValue = entry.c
                            if (yValue < r) {
                                r = yValue
                            }
                            if (yValue > q) {
                                q = yValue
                            }
                            val xValue = entry.m
                            if (xValue < t) {
                                t = xValue
                            }
                            if (xValue > s) {
                                s = xValue
                            }
                        }
                    }
                }
            }.apply {
                u = Color.rgb(
                    255,
                    187,
                    115
                )
                v = 1
                w = Color.rgb(
                    215,
                    215,
                    215
                )
                x = 0f
                y = -16777216
                z = 120
                A = arrayOf("Stack")
                // This replaces the u colour set above; only this last assignment stays.
                u = Color.rgb(0, 0, 0)
            }

            val colors = seasonData.value.map { it.color }
            dataSet.apply {
                // There is one colour per bar, in list order, replacing the single colour added to
                // a earlier.
                a = colors
                n = i1.f_2.c(15f)
                val labelColor = ThemeColors.ChartLabel.toArgb()
                // Clearing first makes the label colour replace the earlier entry instead of
                // sitting beside it.
                b.clear()
                b.add(labelColor)
                g = Typeface.DEFAULT_BOLD
                k = true
                x = 0f
            }

            val barData = b1.a_2(0).apply {
                a = -3.4028235E38f
                b = Float.MAX_VALUE
                c = -3.4028235E38f
                d = Float.MAX_VALUE
                e = -3.4028235E38f
                f = Float.MAX_VALUE
                g = -3.4028235E38f
                h = Float.MAX_VALUE
                val dataSets = ArrayList<f1.a_2>()
                dataSets.add(dataSet)
                i = dataSets
                a()
                j = 0.65f
            }

            chart.setData(barData)
            val xAxis = chart.xAxis
            val labels = seasonData.value.map { it.label }
            xAxis.g = c1.b_2(labels)
            chart.setExtraTopOffset(20f)
            chart.invalidate()
        } else {
            // With an empty list, the text comes from the provider and these chart fields are
            // reset before the redraw.
            chart.setNoDataText(textProvider.noDataText())
            chart.l = null
            chart.H = false
            chart.I = null
            chart.w.l = null
            chart.invalidate()
        }
    }
}
