/*
 * Parses each saved string back into a Uri, keeping the list's order.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** 从字符串列表还原 Uri 列表。 */
object UriListRestorer : Function1<List<String>, List<Uri>> {
    override operator fun invoke(items: List<String>): List<Uri> = items.map { Uri.parse(it) }
}

/**
 * Reverses UriStateListSaver, parsing each string back to a Uri in the same order.
 */
private object UriStateListRestorer : (List<String>) -> SnapshotStateList<Uri> {
    override fun invoke(saved: List<String>): SnapshotStateList<Uri> =
        mutableStateListOf<Uri>().apply { addAll(saved.map { Uri.parse(it) }) }
}
