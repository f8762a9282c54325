/*
 * Acts as the launch activity: it starts a TamperGuard thread, runs a blocking integrity check and
 * closes the task if the check fails, then sets up the UI. Errors while starting the guard are
 * only logged, but an exception from the check counts as a failure. After that it installs a
 * press-twice-to-exit back handler, paints the window background from the theme colors and sets
 * the Compose content.
 */
package com.raltanix.app

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import app.security.AppIntegrityChecker
import app.security.EmulatorMarkers
import app.security.TamperGuard
import com.raltanix.app.presentation.ContentLambdas
import com.raltanix.app.presentation.theme.ThemeColors
import logging.Logger

class MainActivity : ComponentActivity() {
    /**
     * Time in milliseconds of the last back press that showed the toast, or 0 before any press.
     */
    private var lastBackPressTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 防调试检测
        try {
            // Reading markers forces the EmulatorMarkers object to initialize.
            EmulatorMarkers.markers // 初始化模拟器标记
            val tamperGuard = Thread(TamperGuard())
            // As a daemon, the thread does not keep the process alive.
            tamperGuard.isDaemon = true
            tamperGuard.start()
        } catch (e: Throwable) {
            Logger.logError(e, "AntiDebug check failed")
        }

        // 安全检测（同步阻塞，确保启动前完成）
        val securityPassed = try {
            val securityResult = AppIntegrityChecker.checkIntegrity(this)
            securityResult.isSecure
        } catch (e: Throwable) {
            Logger.logWarning(e, "Security check threw, block startup")
            false
        }
        // Returning here skips all UI setup below.
        if (!securityPassed) { finishAndRemoveTask(); return }

        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val now = System.currentTimeMillis()
                // Presses at 10000 and 11500 ms are 1500 apart, so the second press finishes the
                // activity. At 12500 the gap is 2500, so the toast shows again and the time
                // updates.
                if (now - lastBackPressTime <= 2000) {
                    finish()
                } else {
                    lastBackPressTime = now
                    Toast.makeText(this@MainActivity, "再按一次退出应用", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        val background = ThemeColors.background
        // Theme channels are 0..1 floats, scaled to 0..255 and truncated, so 0.5 gives 127. Alpha
        // is not passed, so the background is opaque.
        window.decorView.setBackgroundColor(
            Color.rgb(
                (background.red * 255).toInt(),
                (background.green * 255).toInt(),
                (background.blue * 255).toInt(),
            )
        )
        setContent(
            content = ContentLambdas.content
        )
    }
}
