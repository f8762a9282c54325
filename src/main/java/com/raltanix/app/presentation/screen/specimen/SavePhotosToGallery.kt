/*
 * Copies each photo, first compressed to a temporary JPEG, into a DCIM subfolder of the shared
 * gallery. On old Android versions, run returns early unless write permission is granted. It then
 * handles photos one at a time. Each photo passes through a temp file in the cache dir that is
 * deleted afterwards. Any error for one photo is swallowed, so the remaining photos are still
 * saved.
 */
package com.raltanix.app.presentation.screen.specimen

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.image.compressToTempFile
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 将标本照片保存到系统相册。
 * Android 10+ 使用 MediaStore 公共目录；Android 9 及以下使用 Environment.getExternalStoragePublicDirectory。
 */
internal class SavePhotosToGallery(
    private val context: android.content.Context,
    private val photoUris: List<Uri>,
    private val specimenCode: String,
) {
    suspend fun run() {
        // Android 9 (API 28) and lower write through the file system, which needs
        // WRITE_EXTERNAL_STORAGE; without it nothing is saved and no error is reported.
        val isLegacy = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
        if (isLegacy) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        photoUris.forEachIndexed { index, uri ->
            // 单张照片保存失败时忽略，继续处理其余照片
            runCatching {
                val displayName = photoFileName(specimenCode, index, photoUris.size)
                // A null result becomes an exception, so that photo is skipped by runCatching and
                // no temp file needs deleting.
                val tempFile = compressToTempFile(context, uri, displayName, context.cacheDir)
                    ?: error("照片无法转换为JPEG或超过限制")

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues().apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/蘑菇标本")
                            // IS_PENDING = 1 keeps the new entry hidden from other apps until its
                            // bytes are written; it is set back to 0 below to publish it.
                            put(MediaStore.Images.Media.IS_PENDING, 1)
                        }
                        val insertUri = checkNotNull(
                            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        )
                        try {
                            FileInputStream(tempFile).use { input ->
                                context.contentResolver.openOutputStream(insertUri).use { output ->
                                    requireNotNull(output)
                                    input.copyTo(output)
                                }
                            }
                            values.clear()
                            values.put(MediaStore.Images.Media.IS_PENDING, 0)
                            context.contentResolver.update(insertUri, values, null, null)
                        } catch (e: Exception) {
                            // Remove the half-written entry so no broken image stays in the
                            // gallery, then rethrow so the photo counts as failed.
                            context.contentResolver.delete(insertUri, null, null)
                            throw e
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        val targetDir = java.io.File(picturesDir, "蘑菇标本")
                        if (!targetDir.exists()) {
                            check(targetDir.mkdirs())
                        }
                        // If the name is taken, createNewFile returns false and a unique file is
                        // made instead: for displayName "A_1.jpg" the prefix is "A_1_", giving a
                        // name like "A_1_123456.jpg", so an existing photo is not overwritten.
                        val targetFile = java.io.File(targetDir, displayName).let { f ->
                            if (!f.createNewFile()) {
                                java.io.File.createTempFile(
                                    displayName.substringBeforeLast(".jpg") + "_",
                                    ".jpg",
                                    targetDir,
                                )
                            } else {
                                f
                            }
                        }
                        try {
                            FileInputStream(tempFile).use { input ->
                                FileOutputStream(targetFile).use { output -> input.copyTo(output) }
                            }
                        } catch (e: Exception) {
                            targetFile.delete()
                            throw e
                        }
                        // Asks the media scanner to index the new file so gallery apps can list
                        // it; the null callback means run does not wait for the scan.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(targetFile.absolutePath),
                            arrayOf("image/jpeg"),
                            null,
                        )
                    }
                } finally {
                    // Runs on success and failure alike, so the cache temp file is removed for
                    // every photo that got one.
                    tempFile.delete()
                }
            }
        }
    }
}
