/*
 * Holds one reusable lazy-list item body: a full-width box, padded 12dp on each side, with a
 * circular progress indicator at its centre.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NotificationListComposables {
    /**
     * Kept as a single val, so every caller gets the same lambda instance instead of a new one per
     * composition.
     */
    val itemContent: @Composable (LazyItemScope.() -> Unit) =
        {
            Box(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(modifier = Modifier.width(24.dp))
            }
        }
}
