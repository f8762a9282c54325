package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Stores URIs as strings so the list can be saved; order is kept.
 */
private object UriListSaver : (SaverScope, SnapshotStateList<Uri>) -> Any {
    override fun invoke(scope: SaverScope, list: SnapshotStateList<Uri>): Any = list.map { it.toString() }
}
