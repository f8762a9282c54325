package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class a_2(val c: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping q invalidates onDraw, which reads it; the intrinsic size is recomputed because
        // it can differ after invalidation.
        c.q.value++

        c.r.value =
            if (c.drawable.intrinsicWidth >= 0 && c.drawable.intrinsicHeight >= 0) {
                Size(
                    c.drawable.intrinsicWidth.toFloat(),
                    c.drawable.intrinsicHeight.toFloat(),
                )
            } else {
                Size.Unspecified
            }
    }

    /**
     * Frames run on the main looper at the uptime the drawable requests.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        val mainHandler by c_2.a_5
        mainHandler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        val mainHandler by c_2.a_5
        mainHandler.removeCallbacks(what)
    }
}
