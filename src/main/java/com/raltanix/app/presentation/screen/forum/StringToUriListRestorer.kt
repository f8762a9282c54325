/*
 * Parses each saved string back into a Uri, keeping the list order.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri

object StringToUriListRestorer : (List<String>) -> List<Uri> {

    override fun invoke(items: List<String>): List<Uri> {
        return items.map(Uri::parse)
    }
}
