package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Reverses UriListSaver, parsing each string back to a Uri in the same order.
 */
private object UriListRestorer : (List<String>) -> SnapshotStateList<Uri> {
    override fun invoke(saved: List<String>): SnapshotStateList<Uri> =
        mutableStateListOf<Uri>().apply { addAll(saved.map { Uri.parse(it) }) }
}
