/*
 * Adapts an Android Drawable into a Compose Painter that draws it onto the draw scope's native
 * canvas, sized to the draw area. Drawing and layout read two state values, a redraw counter and
 * the intrinsic size, so a DrawablePainterCallback can bump them when the drawable invalidates
 * itself. The RememberObserver hooks attach that callback, show the drawable and start any
 * animation when remembered, and reverse those steps when forgotten or abandoned.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import kotlin.math.roundToInt

class DrawablePainter(
    internal val drawable: Drawable,
) : Painter(), RememberObserver {
    internal val drawInvalidateTick = mutableStateOf(0)
    /**
     * A negative intrinsic width or height means the drawable has no fixed size, so
     * Size.Unspecified is reported; a 48 x 24 drawable instead gives Size(48f, 24f).
     */
    internal val drawableIntrinsicSize = run {
        val size =
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }
        mutableStateOf(size)
    }

    /**
     * The value is backed by state, so readers of intrinsicSize run again when the callback
     * replaces it.
     */
    override val intrinsicSize: Size get() = drawableIntrinsicSize.value

    init {
        // The initial bounds match the intrinsic size, but onDraw resets them to the draw area on
        // every pass.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // We need to read this value so that we get recompositions when it changes
            drawInvalidateTick.value

            // Bounds are rounded to whole pixels, so a 100.6 x 50.4 area gives bounds 0, 0, 101,
            // 50.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            try {
                // Restoring in finally keeps canvas changes made by the drawable out of later
                // drawing, even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 maps to Drawable alpha 0..255, so 0.5 gives 127.5, rounded to 128,
        // and out-of-range input is clamped. Returning true tells Painter the alpha is handled
        // here, so it adds no layer of its own.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter on the drawable.
        drawable.setColorFilter(colorFilter?.asAndroidColorFilter())
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val ld =
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        // Returns whatever the drawable reports for the direction change.
        return drawable.setLayoutDirection(ld)
    }

    /**
     * Lazy, so one callback instance is created and reused on every remember.
     */
    internal val callback by lazy { DrawablePainterCallback(this) }

    /**
     * The callback is set before setVisible and start, so invalidations and scheduled frames
     * caused by starting reach this painter.
     */
    override fun onRemembered() {
        @Suppress("KotlinConstantConditions")
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Teardown runs in reverse order, and the callback is detached last so no later requests reach
     * this painter.
     */
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        // A painter that is created but never remembered gets the same cleanup.
        onForgotten()
    }
}
