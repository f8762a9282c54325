/*
 * Turns each Uri into its string form, in order, so the list can be saved as state.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.compose.runtime.saveable.SaverScope

object UriListSaver : (SaverScope, List<Uri>) -> List<String> {
    override fun invoke(
        scope: SaverScope,
        items: List<Uri>
    ): List<String> =
        items.map(
            Uri::toString
        )
}
