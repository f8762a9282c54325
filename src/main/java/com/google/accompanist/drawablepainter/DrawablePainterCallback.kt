/*
 * Routes a Drawable's callback requests to Compose and the main thread: invalidation updates the
 * painter's state values, and scheduling posts or removes runnables on the shared main-looper
 * Handler.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class DrawablePainterCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping drawInvalidateTick invalidates onDraw, which reads it; the intrinsic size is recomputed because
        // it can differ after invalidation.
        painter.drawInvalidateTick.value++

        painter.drawableIntrinsicSize.value =
            if (painter.drawable.intrinsicWidth >= 0 && painter.drawable.intrinsicHeight >= 0) {
                Size(
                    painter.drawable.intrinsicWidth.toFloat(),
                    painter.drawable.intrinsicHeight.toFloat(),
                )
            } else {
                Size.Unspecified
            }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        // The by delegate reads the shared Lazy, so the Handler is created on first use; time is
        // in uptime milliseconds, as postAtTime expects.
        val mainHandler by MainHandler.handler
        mainHandler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        val mainHandler by MainHandler.handler
        // Removes every pending post of this runnable on the shared Handler.
        mainHandler.removeCallbacks(what)
    }
}
