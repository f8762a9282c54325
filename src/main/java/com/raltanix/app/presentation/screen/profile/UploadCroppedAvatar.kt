/*
 * Shrinks a cropped image to a JPEG of at most 512 px per side and aims to keep it within 200 KB.
 * It then posts the file as the multipart field avatar. On success it stores the resolved URL and
 * the local URI in shared states and updates AuthManager, and each outcome is reported with a
 * snackbar. The finally block clears the uploading flag and deletes the temporary cache file.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONObject
import app.text.TextProvider
import util.resolveImageUrl

internal class UploadCroppedAvatar(
    private val context: Context,
    private val croppedUri: Uri,
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
    private val isUploadingAvatar: MutableState<Boolean>,
    private val avatarUrl: MutableState<String?>,
    private val localAvatarUri: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The timestamp keeps the cache file name distinct per call; the file is written below and
        // removed in finally.
        val tempFile =
            File(context.cacheDir, "avatar_upload_${System.currentTimeMillis()}.jpg")
        try {
            val stream =
                context.contentResolver.openInputStream(croppedUri)
            // A null stream means the URI could not be opened, so the method returns before any
            // file is written.
            if (stream == null) {
                snackbarHostState.showSnackbar(s.imageOpenFailed())
                isUploadingAvatar.value = false
                return
            }
            stream.use { input ->
                val bitmap = BitmapFactory.decodeStream(input)
                // decodeStream returns null for data it cannot decode; the else branch then copies
                // the original bytes unchanged, which skips resizing and compression.
                if (bitmap != null) {
                    val maxDim = 512f
                    // The 1f cap means images are never enlarged: 2048x1024 gives min(0.25, 0.5,
                    // 1) = 0.25, which yields 512x256, while 300x200 gives 1 and keeps the bitmap.
                    val scale =
                        min(
                            maxDim / bitmap.width,
                            min(maxDim / bitmap.height, 1f),
                        )
                    val scaledBitmap =
                        if (scale < 1f) {
                            Bitmap.createScaledBitmap(
                                bitmap,
                                (bitmap.width * scale).toInt(),
                                (bitmap.height * scale).toInt(),
                                true,
                            )
                        } else {
                            bitmap
                        }
                    var quality = 80
                    FileOutputStream(tempFile).use { output ->
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                    }
                    // Lower the JPEG quality step by step until the file is at most 200 KB
                    while (tempFile.length() > 204800L && quality > 40) {
                        // Quality falls 80, 70, 60, 50, 40, so at most four re-encodes run; a file
                        // still over 204800 bytes at quality 40 is uploaded as it is.
                        quality -= 10
                        FileOutputStream(tempFile).use { output ->
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                        }
                    }
                    // createScaledBitmap may return a new bitmap, so it is freed separately only
                    // when distinct; the source is freed last, once no encoding needs it.
                    if (scaledBitmap !== bitmap) scaledBitmap.recycle()
                    bitmap.recycle()
                } else {
                    // The first stream was consumed by the failed decode, so a fresh one is
                    // opened; if that returns null, nothing is written to the temp file.
                    context.contentResolver.openInputStream(croppedUri)?.use { fresh ->
                        FileOutputStream(tempFile).use { output ->
                            fresh.copyTo(output)
                        }
                    }
                }
            }

            val fileName = "avatar_${System.currentTimeMillis()}.jpg"
            // toMediaType throws IllegalArgumentException on a malformed type; that case is turned
            // into null and reported with its own message.
            val mediaType =
                try {
                    "image/jpeg".toMediaType()
                } catch (e: IllegalArgumentException) {
                    null
                }
            if (mediaType == null) {
                snackbarHostState.showSnackbar(s.invalidImageType())
                isUploadingAvatar.value = false
                return
            }
            val requestFile = tempFile.asRequestBody(mediaType)
            val part = MultipartBody.Part.createFormData("avatar", fileName, requestFile)

            // Exceptions from this call reach the outer catch, which logs them and shows the
            // failure text.
            val response = ApiClient.apiService.uploadAvatar(part)
            if (response.isSuccessful) {
                val body = response.body()
                // A successful HTTP status still counts as failure unless the body exists, success
                // is true and data.avatar is non-null.
                if (body != null && body.success && body.data?.avatar != null) {
                    val url = resolveImageUrl(body.data.avatar)
                    avatarUrl.value = url
                    // The local URI is stored even when resolveImageUrl yields null, while
                    // AuthManager is updated only with a non-null URL.
                    localAvatarUri.value = croppedUri.toString()
                    if (url != null) {
                        AuthManager.updateAvatar(url)
                    }
                    snackbarHostState.showSnackbar(s.avatarUploaded())
                } else {
                    // When the body carries no message, the failure text is formatted with an
                    // empty argument.
                    snackbarHostState.showSnackbar(body?.message ?: String.format(s.avatarUploadFailed(), ""))
                }
            } else {
                val errorMsg =
                    try {
                        // A missing error body becomes an empty string, which JSONObject rejects,
                        // so the catch then reports the HTTP status code instead.
                        val json = JSONObject(response.errorBody()?.string() ?: "")
                        json.optString("message", String.format(s.avatarUploadFailed(), ""))
                    } catch (_: Exception) {
                        String.format(s.avatarUploadFailed(), "HTTP ${response.code()}")
                    }
                snackbarHostState.showSnackbar(errorMsg)
            }
        } catch (e: Exception) {
            Logger.error(e, "uploadAvatar failed")
            snackbarHostState.showSnackbar(String.format(s.avatarUploadFailed(), e.message))
        } finally {
            // This runs after every path, including both early returns, so the uploading flag is
            // reset and the temporary file removed; runCatching keeps a delete failure from
            // escaping.
            isUploadingAvatar.value = false
            runCatching { tempFile.delete() }
        }
    }
}
