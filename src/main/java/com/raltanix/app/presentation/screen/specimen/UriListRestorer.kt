/*
 * Parses each saved string back into a Uri, keeping the list's order.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri

/** 从字符串列表还原 Uri 列表。 */
object UriListRestorer : Function1<List<String>, List<Uri>> {
    override operator fun invoke(items: List<String>): List<Uri> = items.map { Uri.parse(it) }
}
