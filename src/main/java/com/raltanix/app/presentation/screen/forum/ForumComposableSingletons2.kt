/*
 * Holds one shared lazy-list item lambda that shows a small centered loading spinner. Because it
 * is a val on an object, the same lambda instance is used wherever it is referenced.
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
import com.raltanix.app.presentation.theme.ThemeColors

// 论坛 Composable 单例片段
internal object ForumComposableSingletons2 {
    val itemContentLambda: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(12.dp), Alignment.Center) {
            // The spinner is 24dp with a 2dp stroke inside a full-width Box padded 12dp on every
            // side, so the row is about 24 + 2×12 = 48dp tall.
            CircularProgressIndicator(
                Modifier.size(24.dp),
                color = ThemeColors.ProgressIndicator,
                strokeWidth = 2.dp
            )
        }
    }
}
