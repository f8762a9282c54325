/*
 * Saves a downloaded export to a document the user picks. save records the URL and owner as
 * pending and opens a create-document picker named from the URL. The picker result clears the
 * pending URL, and a coroutine then downloads the body and streams it through ExportBodyWriter
 * into the chosen URI. saveExportedFile checks owner and URL before and after writing, and deletes
 * the document on any failure or cancellation. The saving flag and the pending URL together block
 * a second save until the current one ends.
 */
package com.raltanix.app.presentation.component

import android.content.ActivityNotFoundException
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.documentfile.provider.DocumentFile
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * A null or blank URL from currentUrl makes save do nothing.
 */
@Composable
fun rememberExportSaver(
    currentUrl: () -> String?,
    currentOwnerId: () -> String,
    onMessage: (String) -> Unit
): ExportSaver {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val latestUrl by rememberUpdatedState(currentUrl)
    val latestOwnerId by rememberUpdatedState(currentOwnerId)
    val latestOnMessage by rememberUpdatedState(onMessage)
    val pendingUrl = rememberSaveable { mutableStateOf("") }
    var pendingOwner by rememberSaveable { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    val contract = remember { ExportDocumentContract() }
    val launcher = rememberLauncherForActivityResult(contract) { uri ->
        val url = pendingUrl.value.takeIf { it.isNotBlank() } ?: run {
            saving.value = false
            return@rememberLauncherForActivityResult
        }
        // Cleared before the null check, so a dismissed picker also frees save for another
        // attempt.
        pendingUrl.value = ""
        if (uri == null) {
            saving.value = false
            return@rememberLauncherForActivityResult
        }
        // Owner captured at launch time, so switching account or export during the download makes
        // isStillValid false and aborts the write.
        val expectedOwner = pendingOwner
        // The export is only kept while the account and the export URL stay the same
        val isStillValid = {
            latestOwnerId() == expectedOwner &&
                    latestUrl() == url
        }
        scope.launch {
            try {
                // Cleanup tries DocumentFile deletion first and falls back to
                // DocumentsContract.deleteDocument when that yields false or null. path is the
                // text after the last dot of the file name, or empty if there is none.
                saveExportedFile(
                    download = { Api().downloadExport(url) },
                    openStream = {
                        context.contentResolver.openOutputStream(uri, "w")?.buffered()
                    },
                    cleanup = {
                        (
                            DocumentFile.fromSingleUri(context, uri)
                                ?.delete()
                                ?: false
                        )
                            || (
                                DocumentsContract.deleteDocument(
                                    context.contentResolver, uri
                                )
                            )
                    },
                    isStillValid = isStillValid,
                    path = url.toExportFileName().substringAfterLast('.', "")
                )
                latestOnMessage("导出文件已保存")
            } catch (e: Exception) {
                latestOnMessage("保存失败: ${e.message.orEmpty()}")
            } finally {
                // Runs after success, failure or cancellation, so the flag never stays set.
                saving.value = false
            }
        }
    }

    return ExportSaver(
        isSaving = saving.value || pendingUrl.value.isNotBlank(),
        save = {
            val url = latestUrl()
            if (!url.isNullOrBlank() && !saving.value && pendingUrl.value.isBlank()) {
                // Set before launching, so repeated taps are ignored; it is rolled back if no
                // activity can handle the picker.
                saving.value = true
                pendingUrl.value = url
                pendingOwner = latestOwnerId()
                try {
                    launcher.launch(url.toExportFileName())
                } catch (e: ActivityNotFoundException) {
                    saving.value = false
                    pendingUrl.value = ""
                    latestOnMessage("保存失败: ${e.message.orEmpty()}")
                }
            }
        }
    )
}

/**
 * Returns the count produced by the writer and rethrows any failure after cleanup has run.
 */
internal suspend fun saveExportedFile(
    download: suspend () -> ResponseBody,
    openStream: () -> OutputStream?,
    cleanup: () -> Boolean,
    isStillValid: () -> Boolean,
    path: String
): Long {
    var failure: Throwable? = null
    var completed = false
    return try {
        // Checked first, so a stale request never starts a download.
        checkExportConditions(isStillValid)
        val written = download().use { body ->
            coroutineScope {
                // `coroutineScope` waits for all work started by the writer before `use` closes the
                // body.
                ExportBodyWriter(body, path, { openStream() ?: throw IOException("无法写入所选位置，请选择其他位置") }, isStillValid)(this)
            }
        }
        // A change that happens during the write is still caught here, which throws and so
        // triggers cleanup.
        checkExportConditions(isStillValid)
        completed = true
        written
    } catch (e: Throwable) {
        failure = e
        throw e
    } finally {
        // A partial or outdated file is removed even when the caller was cancelled
        if (!completed) {
            // NonCancellable lets the deletion run inside an already cancelled coroutine, and the
            // IO dispatcher moves the blocking call off the caller's thread.
            withContext(NonCancellable + Dispatchers.IO) {
                try {
                    cleanup()
                } catch (cleanupError: Throwable) {
                    // Any error from cleanup is attached to the original failure, so the original
                    // failure is the one thrown.
                    failure?.addSuppressed(cleanupError)
                }
            }
        }
    }
}

private suspend fun checkExportConditions(
    isStillValid: () -> Boolean
) {
    // Cancellation is reported before the validity check.
    currentCoroutineContext().ensureActive()
    if (!isStillValid()) {
        throw IOException("账号或导出条件已变化，请重新生成并保存")
    }
}
