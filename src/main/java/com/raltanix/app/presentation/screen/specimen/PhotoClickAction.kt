/*
 * Binds one photo Uri to a click callback as a no-argument function.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri

class PhotoClickAction(
    private val onPhotoClick: (Uri) -> Unit,
    private val uri: Uri
) : (() -> Unit) {
    override operator fun invoke() {
        onPhotoClick(uri)
    }
}
