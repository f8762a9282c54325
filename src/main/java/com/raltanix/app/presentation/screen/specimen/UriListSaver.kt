/*
 * Stores each Uri as its string form, which Uri.parse in UriListRestorer reads back into an equal
 * Uri, keeping list order.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.saveable.SaverScope

/** 把 Uri 列表转换为字符串列表以便保存状态。 */
object UriListSaver : Function2<SaverScope, List<Uri>, Any?> {
    override fun invoke(scope: SaverScope, items: List<Uri>): Any? = items.map { it.toString() }
}
