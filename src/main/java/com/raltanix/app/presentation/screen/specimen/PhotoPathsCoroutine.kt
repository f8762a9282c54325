/*
 * Copies each photo URI to an offline file on the IO dispatcher and returns the paths in input
 * order. If any copy fails, the whole call throws.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import java.io.File

internal suspend fun photoPathsCoroutine(photoSnapshot: List<Uri>, context: Context): List<String> = runInterruptible(Dispatchers.IO) {
    // A returned path whose file does not exist counts as a failure. With three photos where the
    // second fails, check throws IllegalStateException and no paths are returned.
    photoSnapshot.map { copyUriToOfflineFile(context, it)?.takeIf { File(it).exists() } }
        .also { paths ->
            check(paths.isEmpty() || paths.all { !it.isNullOrBlank() }) { "有照片无法保存到离线存储" }
        }
        .map { requireNotNull(it) }
}
