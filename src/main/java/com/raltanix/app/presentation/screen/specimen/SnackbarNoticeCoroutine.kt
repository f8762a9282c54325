/*
 * Shows a fixed notice and suspends until the snackbar is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

/** 复制定位验收证据后的提示：该记录不能代替 GNSS 实地验收。 */
suspend fun showSnackbarNotice(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("定位验收证据已复制；该记录不等同于 GNSS 实地验收。")
}
