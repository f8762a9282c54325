/*
 * Suspends while a warning-toned snackbar says precise location was denied: specimens and notes
 * can still be entered, but no collection point is recorded.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar

suspend fun PermissionWarningEffect(
    snackbar: SnackbarHostState
) {
    snackbar.showAppSnackbar(
        "未授予精确定位权限；仍可录入标本和备注，但不会记录采集点",
        tone = SnackbarTone.Warning
    )
}
