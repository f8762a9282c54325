package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.d4
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/** Singleton composable lambdas: placeholder list items and a centred loading indicator. */
object FungusScreenLambdas {
    /**
     * Held in an object, so every composition reuses the same lambda instances instead of
     * allocating new ones.
     */
    val itemsContentLambda = androidx.compose.runtime.internal.a_2(1192798210, object : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
            // Only skips when the flags for the item scope and the index show no change and the
            // composer is skipping.
            if ((changed and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The index is never read, so every item is the same placeholder whatever its
                // position.
                SkeletonLoader(composer, 0)
            }
        }
    }, false)

    val headerItemLambda = androidx.compose.runtime.internal.a_2(1953113523, object : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(headerItem: LazyItemScope, composer: Composer, changed: Int) {
            // Skips when nothing in the change flags changed and the composer allows skipping.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Inlined Box (full width, 16dp padding, centred) holding a progress indicator
                val modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp)
                // This group is opened here for the box, before its measure policy and node are
                // set up.
                composer.startReplaceableGroup(733328855)
                val measurePolicy = androidx.compose.foundation.layout.j_2.c(Alignment.Center, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.v_2.a(modifier)
                // Throws before any node is started when the composer has no applier.
                if (composer.applier !is Applier<*>) {
                    Y0_2.I()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is created only on first insertion. On recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Y0_2.Q(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Y0_2.Q(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // value. This avoids a redundant update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    D1.a_2.A(keyHash, composer, keyHash, setKeyHash)
                }
                a1_2.G(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                // The indicator is fixed at 24dp inside the full-width box with 16dp padding,
                // centred by Alignment.Center.
                d4.a(
                    Modifier.size(24.dp),
                    ThemeColors.LoadingIndicatorColor,
                    0.0f,
                    0L,
                    0,
                    composer,
                    54,
                    28
                )
                a1_2.L(composer)
            }
        }
    }, false)
}
