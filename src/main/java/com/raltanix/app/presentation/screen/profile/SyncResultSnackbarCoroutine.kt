/*
 * Reports an offline sync result: it first restyles the status bar when given an Activity, then
 * picks one of three snackbar messages from the upload counts and the number of records still
 * pending.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import com.raltanix.app.data.local.OfflineDataManager
import com.raltanix.app.data.local.UploadResult
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal suspend fun syncResultSnackbar(
    contextForSync: Context,
    snackbarHostState: SnackbarHostState,
    result: UploadResult,
    s: TextProvider
) {
    // 统一处理离线数据同步结果
    val activity = contextForSync as? Activity
    // A non-Activity context skips the restyle, which sets the bar to the Surface color with dark
    // icons.
    activity?.let {
        val window = it.window
        window.statusBarColor = ThemeColors.Surface.toArgb()
        WindowCompat.getInsetsController(window, it.window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
    }
    val pendingCount = OfflineDataManager.getPendingCount(contextForSync)
    // Requires an UploadResult.Success, and any other result throws ClassCastException.
    val success = result as UploadResult.Success
    val total = success.uploaded + success.failed
    // For example, 0 uploaded, 0 failed and 0 pending shows the no-data text, while 3 uploaded and
    // 1 failed gives a total of 4 and formats (3, 1).
    if (total == 0 && pendingCount == 0) {
        snackbarHostState.showSnackbar(s.noPendingDataText())
    } else if (total == 0) {
        snackbarHostState.showSnackbar("仍有 $pendingCount 条待处理数据，请检查离线记录或待传图片")
    } else {
        snackbarHostState.showSnackbar(s.syncResultFormat().format(success.uploaded, success.failed))
    }
}
