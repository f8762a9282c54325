/*
 * Stores each Uri as its string form, which Uri.parse in UriListRestorer reads back into an equal
 * Uri, keeping list order.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList

/** 把 Uri 列表转换为字符串列表以便保存状态。 */
object UriListSaver : Function2<SaverScope, List<Uri>, Any?> {
    override fun invoke(scope: SaverScope, items: List<Uri>): Any? = items.map { it.toString() }
}

/**
 * Stores URIs as strings so the list can be saved; order is kept.
 */
private object UriStateListSaver : (SaverScope, SnapshotStateList<Uri>) -> Any {
    override fun invoke(scope: SaverScope, list: SnapshotStateList<Uri>): Any = list.map { it.toString() }
}
