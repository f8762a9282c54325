/*
 * Streams an export download into a local document and checks, before and after the copy, that the
 * account and filters are still current. Any throw, including cancellation, leaves completed
 * false, so the finally block passes the recorded failure to the cleanup coroutine.
 */
package com.raltanix.app.presentation.component

import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

// Checked first so cancellation surfaces as cancellation, not as the stale-condition error.
internal suspend fun ensureCurrent(isCurrent: () -> Boolean) {
    currentCoroutineContext().ensureActive()
    if (!isCurrent()) {
        throw IOException("账号或导出条件已变化，请重新生成并保存")
    }
}

// Downloads the export into the picked document; a partial or outdated document is discarded.
suspend fun writeExportFile(
    remoteOpener: suspend () -> ResponseBody,
    localOpener: () -> OutputStream,
    partialCleanup: () -> Unit,
    stillCurrent: () -> Boolean,
    fallbackExtension: String,
): Long {
    val failure = Ref.ObjectRef<Throwable?>()
    var completed = false
    try {
        ensureCurrent(stillCurrent)
        val written = remoteOpener().use { body ->
            coroutineScope {
                ExportBodyWriter(body, fallbackExtension, localOpener, stillCurrent).invoke(this)
            }
        }
        // Rechecked after writing, so a change that happens during the download still discards the
        // finished file.
        ensureCurrent(stillCurrent)
        completed = true
        return written
    } catch (error: Throwable) {
        failure.element = error
        throw error
    } finally {
        if (!completed) {
            // NonCancellable lets the cleanup run to its end even when the caller was cancelled.
            withContext(NonCancellable + Dispatchers.IO) {
                writeExportFileCoroutine(partialCleanup, failure)
            }
        }
    }
}
