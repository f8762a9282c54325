package com.raltanix.app.data.remote

import logging.Logger
import java.io.File

/** Result of an update download and install; failures are logged, then passed to [listener]. */
class DownloadResultCallback(private val listener: ((Result<File>) -> Unit)?) {
    fun deliver(result: Result<File>) {
        result.exceptionOrNull()?.let { Logger.error(it, "update download failed") }
        listener?.invoke(result)
    }
}
