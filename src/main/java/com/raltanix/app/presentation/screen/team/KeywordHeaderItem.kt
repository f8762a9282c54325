package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3
import nodes.NodeHelpers
import units.TextUnits

/**
 * Empty-state item: an icon above a message that depends on whether a search keyword is set.
 */
class KeywordHeaderItem(
    private val `$s`: TextProvider,
    private val `$searchKeyword`: String,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Shown when the list has no items. The text depends only on whether a keyword is set.
     */
    override fun invoke(boxScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when nothing this item reads has changed.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            val modifier = androidx.compose.foundation.layout.y0_2.h(
                androidx.compose.foundation.layout.K0_2.d(companion, 1.0F),
                16,
                40,
            )
            val contentAlignment = Alignment.Center
            val keyword = `$searchKeyword`
            val strings = `$s`

            // Box centred in the item
            composer.startReplaceableGroup(733328855)
            val boxPolicy = androidx.compose.foundation.layout.j_2.c(contentAlignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val boxContent = modifierMaterializerOf(modifier)
            // When the applier check fails, the branch ends in a throw, so no node is created for
            // a composer that cannot hold UI nodes.
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.text.Y0_2.I()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is created. On later passes the node already at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Pairs the box measure policy and the current composition locals with their
            // ComposeUiNode setters.
            androidx.compose.foundation.text.Y0_2.Q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.foundation.text.Y0_2.Q(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged node skips this update.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.compose.foundation.text.a1_2.G(
                0,
                boxContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585,
            )

            // Column with horizontally centred children
            val horizontalAlignment = Alignment.CenterHorizontally
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                Arrangement.Top,
                horizontalAlignment,
                composer,
            )
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            // The column takes the plain Modifier, so only the box carries the item's modifier
            // chain.
            val columnContent = modifierMaterializerOf(companion)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.text.Y0_2.I()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // Reuses the box's node constructor and setters, because both are ComposeUiNode layout
            // nodes.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.foundation.text.Y0_2.Q(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.foundation.text.Y0_2.Q(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.foundation.text.a1_2.G(
                0,
                columnContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585,
            )

            // Icon string at 40 sp, placed above the message.
            androidx.compose.material3.Z5.b(
                "\ud83c\udf44",
                null,
                0L,
                TextUnits.sp(40),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3078,
                0,
                131062,
            )
            androidx.compose.foundation.layout.g_2.a(
                androidx.compose.foundation.layout.K0_2.f(companion, 8),
                composer,
            )
            // A keyword that is empty or only whitespace counts as no search, so e.g. "  " shows
            // the empty-list text rather than the no-results text.
            val text = if (!keyword.isBlank()) strings.noSearchResults() else strings.emptyListText()
            // Message in the label colour at 14 sp.
            androidx.compose.material3.Z5.b(
                text,
                null,
                ThemeColors.labelColor,
                TextUnits.sp(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058,
            )
            androidx.compose.foundation.text.a1_2.I(composer)
        }
    }
}
