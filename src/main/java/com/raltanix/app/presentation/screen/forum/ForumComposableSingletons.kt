/*
 * Provides one shared loading placeholder for lazy lists: a full-width row padded by 16dp with a
 * 24dp circular progress indicator centred in it.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ForumComposableSingletons {
    companion object LoadingItem {
        /**
         * Stored as a companion val, so every list item that shows it reuses the same lambda
         * instance.
         */
        val loadingLambda: @Composable LazyItemScope.() -> Unit = {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        }
    }
}
