/*
 * Handles the system's download-complete broadcast for one DownloadManager id. It unregisters
 * itself, then queries that download's row to decide the outcome. On success it finds the
 * downloaded file and hands it to DownloadInstallTask on a new thread. Every other path reports a
 * failure Result through the callback. It must be registered on appContext, since that is the
 * context it unregisters from, and after that it handles at most one matching broadcast.
 */
package com.raltanix.app.data.remote

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import install.DownloadInstallTask
import java.io.File

/**
 * 监听 DownloadManager 下载结果广播
 */
class DownloadCompleteReceiver(
    private val downloadId: Long,
    private val downloadManager: DownloadManager,
    private val appContext: Context,
    private val callback: DownloadResultCallback,
    private val targetFile: File,
    private val fileName: String
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val receivedDownloadId =
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // Broadcasts for other downloads are ignored. A missing extra reads as -1, which matches
        // only if downloadId is itself -1.
        if (receivedDownloadId != downloadId) return
        try {
            // Unregistering before any work means no further broadcast reaches this receiver, so
            // the install below can start only once.
            appContext.unregisterReceiver(this)
        } catch (_: IllegalArgumentException) {
            // 可能因早先已注销或注册失败
        }

        val query = DownloadManager.Query().setFilterById(downloadId)
        try {
            val cursor = downloadManager.query(query)
            cursor.use {
                // A null cursor and a query with no rows are both treated as an unreadable result.
                if (cursor == null || !it.moveToFirst()) {
                    callback.deliver(Result.failure(IllegalStateException("无法读取下载结果")))
                    return
                }

                val statusIndex = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                if (statusIndex < 0) {
                    callback.deliver(Result.failure(IllegalStateException("下载结果缺少状态字段")))
                    return
                }
                when (it.getInt(statusIndex)) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        val localUriIndex = it.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                        val uriString = if (localUriIndex >= 0) it.getString(localUriIndex) else null
                        val downloadedFile =
                            uriString?.takeIf { value -> value.isNotBlank() }
                                ?.let { value ->
                                    try {
                                        Uri.parse(value)
                                    } catch (_: Exception) {
                                        null
                                    }
                                }
                                ?.takeIf { uri -> "file".equals(uri.scheme, ignoreCase = true) }
                                ?.path
                                ?.let { path -> File(path) }
                                ?.takeIf { file -> file.isFile }
                                ?: targetFile

                        // The install runs on its own thread, not inside onReceive, and it reports
                        // its result through the same callback.
                        Thread(
                            DownloadInstallTask(
                                downloadedFile,
                                fileName,
                                appContext,
                                callback,
                                1
                            )
                        ).start()
                    }
                    DownloadManager.STATUS_FAILED -> {
                        val reasonIndex = it.getColumnIndex(DownloadManager.COLUMN_REASON)
                        // If the reason column is missing, the message shows -1.
                        val reason = if (reasonIndex >= 0) it.getInt(reasonIndex) else -1
                        callback.deliver(Result.failure(IllegalStateException("下载失败（代码 $reason）")))
                    }
                    else -> {
                        // Any status other than successful or failed, such as pending or paused,
                        // is reported as not completed.
                        callback.deliver(Result.failure(IllegalStateException("下载未正常完成")))
                    }
                }
            }
        } catch (error: Exception) {
            // Query and cursor errors are wrapped, keeping the original exception as the cause.
            callback.deliver(Result.failure(IllegalStateException("读取下载结果失败", error)))
        }
    }
}
