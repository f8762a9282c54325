package com.raltanix.app.presentation.screen.analysis

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.ui.graphics.toArgb
import com.raltanix.app.presentation.theme.ThemeColors

// ── Chart Helpers ──

fun createStyledBarChart(context: Context): Z0.a_2 = Z0.a_2(context).apply {
    // Default chart state
    c = false
    l = null
    m = true
    n = true
    o = 0.9f
    p = c1.b_2(0)
    t = true

    // This placeholder shows until the first update. When the list is empty, SeasonChartUpdater
    // replaces it with the provider's no-data text.
    x = "No chart data available."
    B = i1.g_2()

    D = 0f
    E = 0f
    F = 0f
    G = 0f
    H = false
    J = 0f
    K = java.util.ArrayList()
    L = false

    l()
    M = 100
    N = false

    O = false
    P = true
    Q = true
    R = true
    S = true
    T = true
    U = true
    a0 = false
    b0 = false
    c0 = false

    d0 = 15f
    e0 = false
    m0 = RectF()
    n0 = Matrix()
    Matrix()
    o0 = i1.b_2.d.b().apply { b = 0.0; c = 0.0 }
    p0 = i1.b_2.d.b().apply { b = 0.0; c = 0.0 }
    q0 = FloatArray(2)

    r0 = false
    s0 = true
    t0 = false
    u0 = false

    // Configure Description
    getDescription().a = false

    setFitBars(true)

    // Configure Animation
    ObjectAnimator.ofFloat(
        C, "phaseY",
        0f, 1f
    ).apply { interpolator = X0.b_2.a; duration = 1200; addUpdateListener(C.a); start() }
    // Both animators start as soon as the chart is built, so they play once per view rather than
    // on each data update. X finishes at 800 ms, ahead of Y at 1200 ms.
    ObjectAnimator.ofFloat(
        C, "phaseX",
        0f, 1f
    ).apply { interpolator = X0.b_2.a; duration = 800; addUpdateListener(C.a); start() }

    // Configure X axis
    xAxis.apply {
        // Bars sit at x = 0, 1, 2… (see SeasonChartUpdater), and each update sets a formatter that
        // gives every index one season label.
        C = a1.h_2.a_2.BOTTOM
        p = 1f
        q = true
        r = false
        e = i1.f_2.c(13f)
        f = ThemeColors.ChartLabel.toArgb()
        d = Typeface.DEFAULT_BOLD
    }

    // Configure Y axes
    axisLeft.apply {
        r = true
        h = ThemeColors.GridLine.toArgb()
        i = i1.f_2.c(0.5f)
        e = i1.f_2.c(12f)
        f = ThemeColors.AxisLabel.toArgb()
        j = 0
        s = false
    }
    axisRight.a = false

    // Configure legend
    legend.a = false

    setBackgroundColor(ThemeColors.ChartBackground.toArgb())
    setDrawGridBackground(false)
}
