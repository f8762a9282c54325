package com.google.accompanist.drawablepainter

import android.os.Handler
import android.os.Looper

internal object c_2 {
    /**
     * Built on first use; one main-looper Handler shared by all callbacks.
     */
    val a_5 = lazy {
        Handler(Looper.getMainLooper())
    }
}
