/*
 * Streams a response body into an output after checking its MIME type against the expected
 * extension. It calls ensureCurrent before each read and each write. It rejects an empty copy and
 * a copy whose length differs from a known content length.
 */
package com.raltanix.app.presentation.component

import java.io.IOException
import java.io.OutputStream
import okhttp3.ResponseBody

internal class ExportBodyCopier(
    private val body: ResponseBody,
    private val expectedExtension: String,
    private val openOutput: () -> OutputStream,
    private val isCurrent: () -> Boolean
) {
    suspend operator fun invoke(): Long {
        ensureCurrent(isCurrent)
        val mediaType = body.contentType()
        val mimeType = mediaType?.let { "${it.type}/${it.subtype}" }
        val allowedMimeTypes = when (expectedExtension) {
            "csv" -> setOf("text/csv", "application/octet-stream")
            "xlsx" -> setOf(
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/octet-stream"
            )
            else -> emptySet()
        }
        // A missing content type gives a null mimeType, which is never in the set, and any
        // extension other than csv or xlsx gives an empty set, so both cases throw here.
        if (mimeType !in allowedMimeTypes) {
            throw IOException("服务器未返回可保存的导出文件，请重新生成")
        }
        val expectedBytes = body.contentLength()
        var copiedBytes = 0L
        openOutput().use { output ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    ensureCurrent(isCurrent)
                    val read = input.read(buffer)
                    if (read == -1) break
                    ensureCurrent(isCurrent)
                    output.write(buffer, 0, read)
                    copiedBytes += read.toLong()
                }
            }
            ensureCurrent(isCurrent)
            // contentLength is -1 when unknown, and then only an empty copy fails; with 1000 bytes
            // expected and 800 copied, this throws.
            if (copiedBytes == 0L || expectedBytes >= 0L && copiedBytes != expectedBytes) {
                throw IOException("导出文件下载不完整，请重试")
            }
            output.flush()
        }
        return copiedBytes
    }
}
