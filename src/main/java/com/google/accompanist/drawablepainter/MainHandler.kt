/*
 * Lazily creates one main-looper Handler shared for drawable scheduling.
 */
package com.google.accompanist.drawablepainter

import android.os.Handler
import android.os.Looper

internal object MainHandler {
    val handler = lazy {
        Handler(Looper.getMainLooper())
    }
}
