/*
 * Callback that deletes a photo URI from the snapshot list. It drops only the first equal entry
 * and changes nothing if the URI is absent.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemovePhotoAction3(
    private val photos: SnapshotStateList<
        Uri,
    >,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        photos.remove(uri)
    }
}
