/*
 * Turns an image from a content Uri into a JPEG temp file and wraps it as a multipart upload part.
 * toUploadPart calls compressToTempFile, which reads only the header first and rejects empty or
 * over-60-megapixel images. JPEG input is copied byte for byte. PNG and WebP input is decoded with
 * downsampling, rotated per its EXIF orientation, drawn on white and re-encoded as JPEG. Other
 * types are rejected. File names pass through sanitizeFileName, and temp names through
 * tempFileName, so both always end up with a JPEG extension and a valid prefix.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Returns null when compression fails; otherwise pairs the multipart part with the temp file it
 * reads from.
 */
fun toUploadPart(context: Context, uri: Uri, partName: String, fileName: String): UploadImagePart? {
    val compressedFile = compressToTempFile(context, uri, fileName, context.cacheDir) ?: return null
    val safeFileName = sanitizeFileName(fileName)
    val part = MultipartBody.Part.createFormData(
        partName,
        safeFileName,
        compressedFile.asRequestBody("image/jpeg".toMediaTypeOrNull()),
    )
    return UploadImagePart(part, compressedFile)
}

/**
 * Keeps the last path segment, drops control characters and leading dots, strips the final
 * extension and appends ".jpg". For example, "C:\photos\.cat.png" becomes ".cat.png", then
 * "cat.png", then "cat.jpg". An input of "..." falls back to "image_<millis>.jpg".
 */
fun sanitizeFileName(fileName: String): String {
    val normalized = fileName.trim().replace('\\', '/')
    val englishOnly = normalized
        .substringAfterLast('/')
        .filter { it.code >= 0x20 }
        .trimStart('.')
        .ifBlank { "image_${System.currentTimeMillis()}" }
    // With no dot, substringBeforeLast returns the whole name, so "photo" becomes "photo.jpg".
    val withoutExtension = englishOnly.substringBeforeLast('.', englishOnly).ifBlank { "image" }
    return "$withoutExtension.jpg"
}

/**
 * Any orientation not listed, including normal and undefined, yields the identity matrix. The
 * mirrored cases rotate first and then flip horizontally.
 */
fun exifMatrix(orientation: Int): Matrix {
    return Matrix().apply {
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                setRotate(90f)
                postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                setRotate(-90f)
                postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> setRotate(-90f)
        }
    }
}

/**
 * File.createTempFile needs a prefix of at least three characters, hence the appended underscore
 * and padding. For example, "a" becomes "a__". takeLast keeps the end of a long name.
 */
fun tempFileName(fileName: String): String {
    return sanitizeFileName(fileName)
        .removeSuffix(".jpg")
        .takeLast(60)
        .trimStart().plus("_").padEnd(3, '_')
}

/**
 * Falls back to normal orientation when the stream can't be opened or the EXIF can't be read.
 */
fun readExifOrientation(context: Context, uri: Uri): Int {
    return try {
        context.contentResolver.openInputStream(uri)?.use { stream ->
            ExifInterface(stream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
        } ?: ExifInterface.ORIENTATION_NORMAL
    } catch (error: Exception) {
        Logger.instance.logWarning(error, "读取 EXIF 方向失败，按不旋转处理")
        ExifInterface.ORIENTATION_NORMAL
    }
}

fun compressToTempFile(
    context: Context,
    uri: Uri,
    fileName: String,
    outputDirectory: File,
): File? {
    val resolver = context.contentResolver
    // Decoding bounds only fills outWidth, outHeight and outMimeType without allocating pixels. A
    // missing stream or unreadable header leaves no positive size, so the check below returns
    // null.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    try {
        resolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, bounds)
        }
    } catch (error: Exception) {
        return null
    }

    val mimeType = bounds.outMimeType
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || bounds.outWidth.toLong() * bounds.outHeight > 60_000_000L) return null

    // A null mime type also fails the allow-list and returns null.
    if (mimeType != "image/jpeg") {
        if (mimeType !in setOf("image/png", "image/webp")) return null
        val safeFileName = sanitizeFileName(fileName)
        val maxImageSizePx = 4096.coerceIn(1, 4096)
        val sizeOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val opened = try {
            resolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream, null, sizeOptions)
                true
            }
        } catch (error: Exception) {
            Logger.instance.logError(error, "compressImageToTempFile: 读取图片尺寸失败")
            null
        }
        if (opened != true) {
            Logger.instance.logMessage("compressImageToTempFile: 无法打开图片 Uri")
            return null
        }
        val width = sizeOptions.outWidth
        val height = sizeOptions.outHeight
        if (width <= 0 || height <= 0) {
            Logger.instance.logMessage("compressImageToTempFile: 图片尺寸非法 %d x %d", width, height)
            return null
        }
        if (width.toLong() * height > 60_000_000L) return null

        val maxDimension = maxImageSizePx.coerceIn(1, 4096).toLong()
        // The pixel budget depends on heap size. A 256 MB heap gives 8,388,608, which is clamped
        // to 8,000,000.
        val maxPixels = (Runtime.getRuntime().maxMemory() / 32L).coerceIn(1_000_000L, 8_000_000L)
        var sampleSize = 1
        var sampledWidth = width.toLong()
        var sampledHeight = height.toLong()
        // Double the sample size until the decoded bitmap fits both the side limit and the pixel budget
        while (sampledWidth > maxDimension || sampledHeight > maxDimension || sampledWidth * sampledHeight > maxPixels) {
            sampleSize *= 2
            sampledWidth = (width + sampleSize.toLong() - 1L) / sampleSize
            sampledHeight = (height + sampleSize.toLong() - 1L) / sampleSize
        }
        if (sampleSize < 1) sampleSize = 1

        var bitmap: Bitmap? = null
        var attempt = 0
        // Each OutOfMemoryError doubles the sample size, for up to four attempts. After the fourth
        // failure, or on any other exception, or if the stream is null, bitmap stays null and the
        // method returns null.
        while (attempt < 4) {
            try {
                val decodeOptions = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                bitmap = resolver.openInputStream(uri)?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, decodeOptions)
                }
                break
            } catch (error: OutOfMemoryError) {
                Logger.instance.logWarning(error, "解码图片内存不足 (inSampleSize=%d)，降采样重试", sampleSize)
                sampleSize *= 2
                attempt++
            } catch (error: Exception) {
                Logger.instance.logError(error, "解码图片失败")
                bitmap = null
                break
            }
        }
        if (bitmap == null) {
            Logger.instance.logMessage("compressImageToTempFile: 图片解码失败")
            return null
        }

        val outputFile = try {
            // check throws when the directory neither exists nor can be created. The catch then
            // frees the bitmap before returning null.
            check(outputDirectory.isDirectory || outputDirectory.mkdirs())
            File.createTempFile(tempFileName(safeFileName), ".jpg", outputDirectory)
        } catch (e: Exception) {
            bitmap.recycle()
            return null
        }
        val maxSide = maxImageSizePx.toFloat()

        var target: Bitmap? = null
        try {
            // The scale is capped at 1, so images are only ever shrunk, and the longer side is
            // fitted to maxSide.
            val scale = min(maxSide / bitmap.width, min(maxSide / bitmap.height, 1f))
            val matrix = exifMatrix(readExifOrientation(context, uri))
            matrix.postScale(scale, scale)
            val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // The orientation transform turns around the origin, so the mapped box can have
            // negative left or top. For example, a 90° turn maps (0,0,w,h) to (-h,0,0,w), and the
            // translate shifts it back into the canvas.
            matrix.mapRect(rect)
            matrix.postTranslate(-rect.left, -rect.top)
            val scaled = Bitmap.createBitmap(
                rect.width().roundToInt().coerceAtLeast(1),
                rect.height().roundToInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888,
            )
            target = scaled
            val canvas = Canvas(scaled)
            // JPEG has no alpha, so transparent PNG or WebP pixels are flattened onto white
            // instead of black.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))

            var quality = 95.coerceIn(1, 100)
            val minQuality = 90.coerceIn(1, quality)
            FileOutputStream(outputFile).use { output ->
                check(scaled.compress(Bitmap.CompressFormat.JPEG, quality, output))
            }
            // Lower the quality step by step while the result is still over the size limit
            while (outputFile.length() > 16 * 1024 * 1024L && quality > minQuality) {
                quality = (quality - 8).coerceAtLeast(minQuality)
                FileOutputStream(outputFile).use { output ->
                    check(scaled.compress(Bitmap.CompressFormat.JPEG, quality, output))
                }
            }
            if (outputFile.length() <= 0L || outputFile.length() > 16 * 1024 * 1024L) {
                Logger.instance.logMessage("compressImageToTempFile: 压缩结果为空或超过体积限制")
                outputFile.delete()
                return null
            }
            return outputFile
        } catch (error: OutOfMemoryError) {
            Logger.instance.logError(error, "compressImageToTempFile: 压缩过程内存不足")
            outputFile.delete()
            return null
        } catch (error: Exception) {
            Logger.instance.logError(error, "compressImageToTempFile: 压缩失败")
            outputFile.delete()
            return null
        } finally {
            target?.recycle()
            bitmap.recycle()
        }
    }

    val outputFile = try {
        // Because || short-circuits, check runs only when the directory is missing. A failed
        // mkdirs throws and leads to null.
        outputDirectory.isDirectory || outputDirectory.mkdirs().also { check(it) }
        File.createTempFile(tempFileName(fileName), ".jpg", outputDirectory)
    } catch (e: Exception) {
        return null
    }

    try {
        var copiedBytes = 0L
        val stream = resolver.openInputStream(uri) ?: run {
            outputFile.delete()
            return null
        }
        // JPEG bytes are copied unchanged, so the EXIF orientation stays in the file rather than
        // being applied to the pixels.
        stream.use { input ->
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    copiedBytes += read
                    // Throwing here ends the copy as soon as the limit is passed. The catch below
                    // then deletes the partial file.
                    if (copiedBytes > 16 * 1024 * 1024L) throw IllegalArgumentException("图片超过16MB")
                    output.write(buffer, 0, read)
                }
            }
        }
        if (copiedBytes <= 0L) outputFile.delete()
        return if (copiedBytes > 0L) outputFile else null
    } catch (error: Exception) {
        outputFile.delete()
        Logger.instance.logWarning(error, "读取JPEG原图失败")
        return null
    }
}
