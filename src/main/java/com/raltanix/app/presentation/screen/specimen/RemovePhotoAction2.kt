/*
 * Returns a no-argument callback that passes the captured URI to the remove handler.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri

fun removePhotoAction(onRemovePhoto: (Uri) -> Unit, uri: Uri): () -> Unit = {
    onRemovePhoto(uri)
}
