/*
 * Holds the Context used to read photo metadata and provides a static check of the permissions
 * that invoke needs before it can request unredacted photo locations.
 */
package com.raltanix.app.data.location

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.os.Build

class PhotoExifLocationSource(val context: Context) {
    companion object {
        /** Whether image read and media location permissions are granted; always true before Android 10. */
        fun hasMediaPermissions(source: PhotoExifLocationSource): Boolean {
            if (Build.VERSION.SDK_INT < 29) return true
            // API 33+ checks READ_MEDIA_IMAGES, while API 29–32 checks READ_EXTERNAL_STORAGE.
            val mediaPermission = if (Build.VERSION.SDK_INT >= 33) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            // 0 is PackageManager.PERMISSION_GRANTED, and both the image permission and
            // ACCESS_MEDIA_LOCATION must be granted.
            return ContextCompat.checkSelfPermission(source.context, mediaPermission) == 0 &&
                ContextCompat.checkSelfPermission(source.context, Manifest.permission.ACCESS_MEDIA_LOCATION) == 0
        }
    }
}
