package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/** Text field decoration: shows a placeholder while the keyword is empty. */
class SearchFieldLambda(
    private val s: TextProvider,
    private val keyword: String
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // When the caller has left innerTextField's change bits unset, they are computed here: 4
        // if it changed, 2 if not.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(innerTextField)) 4 else 2)
        } else {
            changed
        }
        // Skips only after the dirty bits have been filled in, so a new innerTextField always
        // forces this body to run.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val provider = s
            // Inlined Box layout around the inner text field
            composer.startReplaceableGroup(733328855)
            val modifier: Modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.j_2.c(
                Alignment.TopStart,
                false,
                composer
            )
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
            // A new node is created only on first insertion. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Y0_2.Q(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Y0_2.Q(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                D1.a_2.A(keyHash, composer, keyHash, setKeyHash)
            }
            a1_2.G(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // This group wraps the conditional placeholder, so showing or hiding it keeps the same
            // slot layout. It must stay paired with the end call below.
            composer.startReplaceableGroup(-496358041)
            // The placeholder shows only for an exactly empty keyword; a keyword of spaces hides
            // it.
            if (keyword.length == 0) {
                Z5.b(
                    provider.keywordPlaceholder(), null, ThemeColors.PlaceholderColor, G.c_2.Z(15),
                    null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 3456, 3120, 120818
                )
            }
            composer.endReplaceableGroup()
            // Only innerTextField's change bits are passed on.
            a1_2.H(dirty and 0xe, innerTextField, composer)
        }
    }
}
