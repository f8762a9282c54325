/*
 * Copies the body on the IO dispatcher while an undispatched job in the caller's scope waits to
 * close the body on cancellation, and stops that job whether the copy succeeds or throws.
 */
package com.raltanix.app.presentation.component

import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal class ExportBodyWriter(
    private val body: ResponseBody,
    private val expectedExtension: String,
    private val openOutput: () -> OutputStream,
    private val isCurrent: () -> Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Long {
        // 取消时关闭响应体，使阻塞中的读取得以返回。
        val closeJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            BodyCloseOnCancel(body).invoke()
        }
        return try {
            withContext(Dispatchers.IO) {
                ExportBodyCopier(body, expectedExtension, openOutput, isCurrent).invoke()
            }
        } catch (error: Throwable) {
            // Cancelling the watcher also closes the body, here on failure and in also on success,
            // before the error or count is passed on.
            closeJob.cancelAndJoin()
            throw error
        }.also { closeJob.cancelAndJoin() }
    }
}
