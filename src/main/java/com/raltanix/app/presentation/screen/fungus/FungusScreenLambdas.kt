/*
 * Provides two shared composable lambdas for lazy lists: one fills each item slot with a
 * SkeletonLoader placeholder, the other shows a centred 24dp progress indicator inside a
 * full-width, 16dp-padded box. Each is created once, with a fixed key, through
 * composableLambdaInstance, so every screen that uses it gets the same instance.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import util.ComposeHelpers

/** Singleton composable lambdas: placeholder list items and a centred loading indicator. */
object FungusScreenLambdas {
    /**
     * Receives the item index but does not read it, so every slot renders the same placeholder.
     */
    val itemsContentLambda = composableLambdaInstance(1192798210, false, object : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
            // Mask 0x281 keeps bits 0, 7 and 9; the item is skipped only when bit 7 alone is set
            // and the composer is skipping.
            if ((changed and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposeHelpers.emit(composer) { SkeletonLoader() }
            }
        }
    })

    val headerItemLambda = composableLambdaInstance(1953113523, false, object : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(headerItem: LazyItemScope, composer: Composer, changed: Int) {
            // Of bits 0, 4 and 6, only bit 4 may be set for the indicator to be skipped.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Box (full width, 16dp padding, centred) holding a progress indicator
                val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
                ComposeHelpers.emit(composer) {
                    Box(modifier, Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = ThemeColors.LoadingIndicatorColor
                        )
                    }
                }
            }
        }
    })
}
