/*
 * Acts as the save click action. It re-checks the signed-in user against the owner the screen
 * shows and re-validates the export URL. It then stores the validated URL and owner in shared
 * states before asking the system save dialog for a location. The stored pair must be cleared
 * again before the next click can launch.
 */
package com.raltanix.app.presentation.component

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.ExportUrlValidator

// 点击保存：确认账号与下载地址未变化后，记录待保存的 URL 与 owner 并打开文件保存器。
class PendingExportLauncher(
    private val launcher: androidx.activity.compose.ManagedActivityResultLauncher<String, Uri?>,
    private val isWriting: MutableState<Boolean>,
    private val pendingUrl: MutableState<String>,
    private val readUrl: State<() -> String>,
    private val readOwner: State<() -> Int>,
    private val message: State<(String) -> Unit>,
    private val pendingOwner: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Ignores clicks while a write runs or a location pick is already pending, so one pick
        // serves one request.
        if (isWriting.value || pendingUrl.value.isNotBlank()) return
        val owner = AuthManager.user?.id
        val validUrl = if (owner != null) ExportUrlValidator.validateExportUrl(
            owner,
            com.raltanix.app.data.remote.ApiClient.baseUrlOr("https://api.example/"),
            readUrl.value(),
        ) else null
        // A null from validateExportUrl means the URL failed validation for this owner and base
        // URL.
        if (owner == null || owner != readOwner.value() || validUrl == null) {
            message.value("账号或下载地址已变化，请重新生成")
            return
        }
        pendingUrl.value = validUrl
        pendingOwner.value = owner
        // Default name is the last path segment, e.g. "x/exports/report.csv" gives "report.csv";
        // with no slash the whole URL is used.
        val defaultName = validUrl.substringAfterLast('/', validUrl)
        try {
            launcher.launch(defaultName)
        } catch (e: Exception) {
            // Resetting to blank and 0 lets the next click launch again.
            pendingUrl.value = ""
            pendingOwner.value = 0
            message.value("无法打开文件保存器，请重试")
        }
    }
}
