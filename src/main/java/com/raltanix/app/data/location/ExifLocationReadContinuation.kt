/*
 * Opens a photo URI, reads its EXIF GPS tags and turns them into a LocationResult2. On Android 10
 * and later, MediaStore content hides location metadata unless the original is requested. For such
 * URIs, invoke first checks permissions through PhotoExifLocationSource.hasMediaPermissions, swaps
 * in a setRequireOriginal URI and then passes the opened stream to readLocation. readLocation
 * validates the coordinates and builds a LocationFix, using attributeDouble to get NaN for missing
 * or unparsable numbers. Exceptions become permission-required, unavailable or failure results,
 * while cancellation is rethrown.
 */
package com.raltanix.app.data.location

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.math.abs
import androidx.exifinterface.media.ExifInterface
import logging.Logger

/** Reads the photo's EXIF coordinates for PhotoExifLocationSource.read. */
internal class ExifLocationReadContinuation(
    private val source: PhotoExifLocationSource,
    private val uri: Uri,
) {

    operator fun invoke(): LocationResult2 {
        val contentResolver = this.source.context.contentResolver
        // True only on API 29+ for content URIs from the MediaStore or media-documents
        // authorities; a file URI or another provider's content URI skips both the permission
        // check and the original-media request.
        val requiresOriginalMedia = Build.VERSION.SDK_INT >= 29
                && this.uri.scheme == "content"
                && (this.uri.authority == "media" || this.uri.authority == "com.android.providers.media.documents")
        // The permission is checked before anything is opened, so a missing grant yields
        // OriginalMediaPermissionRequired without touching the stream.
        return if (requiresOriginalMedia && !PhotoExifLocationSource.hasMediaPermissions(source)) {
            LocationResult2.OriginalMediaPermissionRequired
        } else {
            try {
                val targetUri = if (requiresOriginalMedia) {
                    val mediaUri = if (this.uri.authority == "media") {
                        this.uri
                    } else {
                        // Document URIs are mapped to their MediaStore URI; if the lookup throws
                        // or returns null, the document URI is kept, and the check below then
                        // leaves it unchanged.
                        runCatching { MediaStore.getMediaUri(this.source.context, this.uri) }.getOrNull() ?: this.uri
                    }
                    // setRequireOriginal is applied only to URIs whose authority is "media"; any
                    // other URI is opened as given.
                    if (mediaUri.authority == "media") MediaStore.setRequireOriginal(mediaUri) else this.uri
                } else {
                    this.uri
                }
                val inputStream: InputStream? = contentResolver.openInputStream(targetUri)
                if (inputStream == null) {
                    LocationResult2.Failure(IllegalStateException("Unable to open image metadata"))
                } else {
                    // use closes the stream whether readLocation returns or throws.
                    inputStream.use(::readLocation)
                }
            } catch (error: SecurityException) {
                // Permissions are checked again because a SecurityException here can come from a
                // grant that has since been revoked.
                when {
                    requiresOriginalMedia && !PhotoExifLocationSource.hasMediaPermissions(source) -> LocationResult2.OriginalMediaPermissionRequired
                    requiresOriginalMedia -> LocationResult2.OriginalMediaUnavailable
                    else -> LocationResult2.Failure(error)
                }
            } catch (error: UnsupportedOperationException) {
                if (requiresOriginalMedia) LocationResult2.OriginalMediaUnavailable
                else LocationResult2.Failure(error)
            } catch (error: CancellationException) {
                // Rethrown so that the generic Exception branch below does not turn cancellation
                // into a Failure result.
                throw error
            } catch (error: Exception) {
                Logger.w(error, "读取照片 EXIF 坐标失败")
                LocationResult2.Failure(error)
            }
        }
    }

    private fun readLocation(inputStream: InputStream): LocationResult2 {
        val exif = ExifInterface(inputStream)
        // latLong is null when the GPS tags are absent, and that case is reported as NoLocation
        // rather than as a failure.
        val latLng = exif.latLong ?: return LocationResult2.NoLocation
        val latitude = latLng[0]
        val longitude = latLng[1]
        // Non-finite or out-of-range values are rejected, and so is exactly (0, 0); for example, a
        // latitude of 91.0 or the pair 0.0, 0.0 both give NoLocation.
        val invalidCoordinates = latitude.isInfinite() || latitude.isNaN() || longitude.isInfinite() || longitude.isNaN() ||
                latitude !in -90.0..90.0 || longitude !in -180.0..180.0 ||
                (latitude == 0.0 && longitude == 0.0)
        if (invalidCoordinates) return LocationResult2.NoLocation

        // The read time, kept separate from the EXIF GPS timestamp below.
        val now = System.currentTimeMillis()
        val rawAltitude = attributeDouble(exif, "GPSAltitude")
        // A missing reference defaults to 0; with a reference of 1 and a raw value of 12.5 the
        // altitude becomes -12.5, and abs keeps it negative even if the stored value was already
        // signed.
        val altitudeRef = exif.getAttributeInt("GPSAltitudeRef", 0).toString()
        // Altitude reference "1" means below sea level
        val altitude = rawAltitude
            .takeUnless { it.isNaN() || it.isInfinite() }
            ?.let { value ->
                if (altitudeRef == "1") -abs(value) else value
            }
        // A missing or unparsable positioning error gives a null accuracy instead of NaN.
        val gpsAccuracy = attributeDouble(exif, "GPSHPositioningError")
            .takeUnless { it.isNaN() }?.toFloat()
        // Zero or negative GPS timestamps are treated as absent.
        val gpsDateTime = exif.gpsDateTime?.takeIf { it > 0L }
        // A missing or blank processing method falls back to "EXIF".
        val processingMethod = exif.getAttribute("GPSProcessingMethod")?.takeIf { it.isNotBlank() } ?: "EXIF"
        return LocationResult2.Found(
            LocationFix(
                latitude,
                longitude,
                gpsAccuracy,
                gpsDateTime,
                now,
                null,
                null,
                altitude,
                processingMethod,
                LocationSource.PHOTO_EXIF,
                false,
                PermissionGranularity.NOT_APPLICABLE,
            ),
        )
    }

    /** Reads a numeric EXIF attribute; NaN when it is missing or cannot be parsed. */
    private fun attributeDouble(exif: ExifInterface, tag: String): Double {
        // A missing tag returns NaN before any parsing is attempted.
        val attribute = exif.getAttribute(tag) ?: return Double.NaN
        return try {
            // A NumberFormatException raised while parsing becomes NaN, so callers only need to
            // test for NaN.
            exif.getAttributeDouble(tag, Double.NaN)
        } catch (error: NumberFormatException) {
            Double.NaN
        }
    }

}
