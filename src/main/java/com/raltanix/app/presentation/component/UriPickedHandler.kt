/*
 * Handles the save-location picker's result. It snapshots and clears the pending URL and owner,
 * then rejects a cancelled or non-content location. Otherwise it starts a coroutine that calls
 * writeExportFile with several hooks: an opener for the authenticated download, an opener for the
 * chosen output stream, a cleanup step for a partial file, and a check that the request is still
 * current. isWriting stays true from before the launch until the coroutine ends, and every outcome
 * is reported through message.
 */
package com.raltanix.app.presentation.component

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.ExportUrlValidator
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

// 保存位置选定后的回调：校验所选 Uri，并在协程中下载导出文件写入该位置。
class UriPickedHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val pendingUrl: MutableState<String>,
    private val pendingOwner: MutableState<Int>,
    private val message: State<(String) -> Unit>,
    private val isWriting: MutableState<Boolean>,
    private val context: Context,
    private val readOwner: State<() -> Int>,
    private val readUrl: State<() -> String>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val requestedUrl = pendingUrl.value
        val requestedOwner = pendingOwner.value
        // Clearing right after the snapshot frees the launcher for a new request even while this
        // write is still running.
        pendingUrl.value = ""
        pendingOwner.value = 0
        when {
            uri == null -> message.value("已取消保存，可重新选择位置")
            // Only content Uris are accepted, since the output stream and cleanup both go through
            // ContentResolver and DocumentsContract.
            uri.scheme != "content" -> message.value("无法使用所选保存位置，请重新选择")
            else -> {
                // Set before launching so a click arriving before the coroutine starts is already
                // blocked.
                isWriting.value = true
                scope.launch {
                    try {
                        // The hooks use the owner and URL captured at pick time, and
                        // stillCurrent's owner > 0 test rejects the cleared placeholder 0.
                        // fallbackExtension is the text after the last dot of the final URL
                        // segment, e.g. "a/b/report.csv" gives "csv", and it is empty when that
                        // segment has no dot.
                        writeExportFile(
                            remoteOpener = {
                                val validated = ExportUrlValidator.validateExportUrl(
                                    requestedOwner,
                                    com.raltanix.app.data.remote.ApiClient.baseUrlOr("https://api.example/"),
                                    requestedUrl,
                                ) ?: throw IOException("下载地址无效，请重新生成")
                                val response = ApiClient.apiService.downloadExport(
                                    validated,
                                    requestedOwner,
                                )
                                val httpResponse = response.raw()
                                val body = if (httpResponse.isSuccessful) {
                                    // A successful status with no body is still treated as a
                                    // failure.
                                    response.body() ?: throw IOException("服务器未返回文件，请重新生成")
                                } else {
                                    // The unused error body is closed to release its connection
                                    // before throwing.
                                    response.errorBody()?.close()
                                    // Maps the status to a message, e.g. 410 gives the
                                    // expired-file text and 500 gives the generic text
                                    // "下载失败（500）".
                                    throw IOException(
                                        when (httpResponse.code) {
                                            403 -> "无权下载此文件，请确认账号后重新生成"
                                            404, 410 -> "导出文件不存在或已过期，请重新生成"
                                            else -> "下载失败（${httpResponse.code}），请重试"
                                        },
                                    )
                                }
                                body
                            },
                            localOpener = {
                                context.contentResolver.openOutputStream(uri, "wt")
                                    ?: throw IOException("无法写入所选位置，请选择其他位置")
                            },
                            partialCleanup = {
                                // deleteDocument 失败或抛出时退回 ContentResolver.delete。
                                val deletedDocument = runCatching {
                                    DocumentsContract.deleteDocument(context.contentResolver, uri)
                                }.getOrDefault(false)
                                if (!deletedDocument && context.contentResolver.delete(uri, null, null) <= 0) {
                                    // Thrown only when both deletion routes report that nothing
                                    // was removed.
                                    throw IOException("未完整文件清理失败")
                                }
                            },
                            // 写入期间确认账号与下载地址仍与发起时一致。
                            stillCurrent = {
                                requestedOwner > 0 &&
                                    AuthManager.user?.id == requestedOwner &&
                                    readOwner.value() == requestedOwner &&
                                    readUrl.value() == requestedUrl
                            },
                            fallbackExtension = requestedUrl.substringAfterLast('/').substringAfterLast('.', ""),
                        )
                        message.value("文件已保存到所选位置")
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so it propagates to the scope instead of being
                        // shown as a save error.
                        throw e
                    } catch (e: Exception) {
                        // Uses the generic text when the exception has no message, and adds the
                        // leftover-file hint only when it carries suppressed exceptions.
                        message.value(
                            (e.message ?: "保存失败，请重试") +
                                if (e.suppressed.isEmpty()) "" else "；未完整文件可能仍在所选位置，请删除后重试",
                        )
                    } finally {
                        // Cleared in finally so the save button unblocks after success, failure or
                        // cancellation.
                        isWriting.value = false
                    }
                }
            }
        }
    }
}
