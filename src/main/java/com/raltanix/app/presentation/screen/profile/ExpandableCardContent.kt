/*
 * Composes a full-width column with a title row and, only while expanded.value is true, the
 * content text below it; the row's trailing label also switches on expanded.value. Because invoke
 * reads that MutableState during composition, any write to it recomposes this content. Each layout
 * node is set up by hand: open replaceable groups, create or reuse a node, apply its measure
 * policy, resolved composition locals and composite key hash, emit the children, then close
 * everything in reverse order.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.unit.sp
import coil.size.i_2
import com.raltanix.app.presentation.theme.ThemeColors
import util.ComposeHelpers

class ExpandableCardContent(
    val expanded: MutableState<Boolean>,
    val content: String,
    val title: String
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Composition is skipped only when changed masked with 81 equals 16 and the composer is
        // skipping: changed = 16 while skipping goes to skipToGroupEnd, and changed = 0 always
        // composes.
        if (((changed and 81) != 16 || !composer.skipping)) {
            val fullWidth = K0_2.d(Modifier, 1f)
            // Click handler is remembered once for the card
            composer.startReplaceableGroup(-1227368427)
            // The handler is built only when the slot holds Composer.Empty, so later
            // recompositions reuse the first instance, which stays tied to the expanded state it
            // was created with.
            var toggle = composer.rememberedValue()
            if (toggle === Composer.Empty) {
                toggle = ToggleExpandedLambda(expanded)
                composer.updateRememberedValue(toggle)
            }
            val onToggle = toggle as () -> Unit
            composer.endReplaceableGroup()
            val column = y0_2.g(
                androidx.compose.foundation.v_2.c(fullWidth, false, null, null, onToggle, 7), 20f
            )

            composer.startReplaceableGroup(-483455358)
            val col = r_2.a(e_2.c, b_2.a_2.m, composer)
            composer.startReplaceableGroup(-1323940314)
            // The compound key hash and composition local map are read for this position before
            // the node is created, because they are written into that node right after it.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor

            val modVm = v_2.a(column)


            // When the applier check fails, Y0_2.I runs and a NullPointerException ends
            // composition before any node is emitted.
            if (composer.applier is Applier<*>) {
                composer.startReusableNode()

                if (composer.inserting) composer.createNode(factory) else composer.useNode()

                Y0_2.Q(composer, col, ComposeUiNode.SetMeasurePolicy)
                Y0_2.Q(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)

                val nodeSetterLambda = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on first insertion or when the remembered value no
                // longer matches, so ordinary recompositions skip the write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash)
                    ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetterLambda)
                a1_2.G(0, modVm, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)


                // Title row with the expand/collapse label
                val row = K0_2.d(Modifier, 1f)
                val rowSpaceBetween = b_2.a_2.k

                composer.startReplaceableGroup(693286680)

                val rowRowMeasurePolicy = H0_2.a(e_2.a_5, rowSpaceBetween, composer)

                composer.startReplaceableGroup(-1323940314)

                // Despite their names, rowDensity holds the compound key hash and
                // rowLayoutDirection holds the composition local map; they serve the row as
                // compositeKeyHash and localMap serve the column.
                val rowDensity = composer.compoundKeyHash

                val rowLayoutDirection = composer.currentCompositionLocalMap
                val rowViewConfig = v_2.a(row)

                if (composer.applier is Applier<*>) {
                    composer.startReusableNode()

                    val rowComposer = composer

                    if (composer.inserting)
                        rowComposer.createNode(factory)
                    else
                        rowComposer.useNode()

                    Y0_2.Q(rowComposer, rowRowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Y0_2.Q(rowComposer, rowLayoutDirection, ComposeUiNode.SetResolvedCompositionLocals)



                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowDensity)
                        ComposeHelpers.applyCompositeKeyHash(rowDensity, rowComposer, rowDensity, nodeSetterLambda)

                    a1_2.G(0, rowViewConfig, SkippableUpdater<ComposeUiNode>(rowComposer), rowComposer, 2058660585)


                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                    }
                    // A weight of 1 with fill true sizes the title from the width left after the
                    // unweighted label is measured, so a long title cannot squeeze the label out.
                    Z5.b(
                        title, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                        ThemeColors.cardTitle, 15.sp, null, p_2.o, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null,
                        rowComposer, 200064, 0, 131024
                    )
                    val textExpand = if(expanded.value) "收起" else "展开"
                    Z5.b(
                        textExpand, null, ThemeColors.toggleLabel, 13.sp,
                        null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, rowComposer,
                        3456, 0, 131058
                    )
                    // These end calls close, in reverse order, the groups and the node the row
                    // opened; a start added above without a matching end here leaves the
                    // composer's groups unbalanced.
                    rowComposer.endReplaceableGroup()
                    rowComposer.endNode()

                    rowComposer.endReplaceableGroup()
                    rowComposer.endReplaceableGroup()

                    // Body text is only shown while expanded
                    rowComposer.startReplaceableGroup(-1737405939)
                    // The body sits in its own replaceable group, so flipping expanded inserts or
                    // removes just this content and leaves the title row's slots as they are.
                    if(expanded.value){
                        val contentFontSize = i_2.w(Modifier, 10f, rowComposer, 13)
                        Z5.b(
                            content, null, ThemeColors.cardBody,
                            contentFontSize, null, null, null, 0L, null, null,
                            21.sp, 0, false, 0, 0, null, null,
                            rowComposer, 3456, 6, 130034
                        )
                    }
                    a1_2.M(rowComposer)
                } else {
                    Y0_2.I()
                    throw NullPointerException()
                }
            } else {
                Y0_2.I()
                throw NullPointerException()
            }

        } else
            composer.skipToGroupEnd()
    }
}
