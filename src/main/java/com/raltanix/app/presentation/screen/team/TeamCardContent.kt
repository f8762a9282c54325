package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import G.c_2
import M.b_2
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.text.CartStringSet
import app.text.TextProvider

/**
 * Column content that calls onCreate from its button; the CartStringSet is held as its
 * TextProvider.
 */
class TeamCardContent(cartStringSet: CartStringSet, private val onCreate: Function0<Unit>): Lambda<Unit>(3),
    kotlin.jvm.functions.Function3<ColumnScope, Composer, Int, Unit> {

    private val textProvider: TextProvider = cartStringSet

    @Override
    override fun invoke(scope: ColumnScope, composer: Composer, changedFlags: Int) {
        // For this three-argument form the mask is 81 and the no-change value is 16; the other
        // lambdas use 11 and 2.
        if ((changedFlags and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier
        // Column filling the width with vertical padding, children centered horizontally
        val columnModifier = androidx.compose.foundation.layout.y0_2.i(K0_2.d(companion, 1.0f), 0.0f, 48, 1)
        val centerHorizontally = androidx.compose.ui.b_2.a_2.n
        val strings = textProvider
        val onCreateClick = onCreate
        // Group keys must stay fixed, because a different key on recomposition is treated as new
        // content and the slots below are rebuilt.
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.c,
            centerHorizontally, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // The column and the inner box both use this node factory.
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_5
        val columnContent = androidx.compose.ui.layout.v_2.a(columnModifier)
        if (composer.applier !is Applier<*>) {
            Y0_2.I()
        }
        composer.startReusableNode()
        // A node is created only on first insertion; on recomposition the existing node is reused
        // so its state carries over.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.e
        Y0_2.Q(composer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.a_2.d_4
        Y0_2.Q(composer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.f
        // The key hash is stored again only when inserting or when it differs from the remembered
        // value, so an unchanged node skips the write.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            D1.a_2.A(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        a1_2.G(0, columnContent, androidx.compose.runtime.P0_2(composer), composer, 2058660585)

        // Rounded box holding the team icon
        val iconBoxModifier = androidx.compose.foundation.i_2.b(K0_2.m(companion, 80), ThemeColors.IconBackground,
            n.f_2.b(20))
        // The box repeats the column's node sequence with its own policy, locals and key hash, and
        // the same order of steps must be kept.
        val center = androidx.compose.ui.b_2.a_2.e
        composer.startReplaceableGroup(733328855)
        val boxPolicy = androidx.compose.foundation.layout.j_2.c(center, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxKeyHash = composer.compoundKeyHash
        val boxLocals = composer.currentCompositionLocalMap
        val boxContent = androidx.compose.ui.layout.v_2.a(iconBoxModifier)
        if (composer.applier !is Applier<*>) {
            Y0_2.I()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Y0_2.Q(composer, boxPolicy, setMeasurePolicy)
        Y0_2.Q(composer, boxLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            D1.a_2.A(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        a1_2.G(0, boxContent, androidx.compose.runtime.P0_2(composer), composer, 2058660585)
        val iconPainter = b_2.a(2131165352, composer)
        // Primary is reused for the button colors below, so icon tint and button match.
        val primary = ThemeColors.Primary
        androidx.compose.material3.I2.a(iconPainter, null, K0_2.m(companion, 36), primary, composer, 3512, 0)
        a1_2.L(composer)

        androidx.compose.foundation.layout.g_2.a(K0_2.f(companion, 16), composer)
        Z5.b(strings.createTeamTitle(), null, ThemeColors.TextPrimary, c_2.Z(16), null,
            androidx.compose.ui.text.font.p_2.o, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            200064, 0, 131026)
        androidx.compose.foundation.layout.g_2.a(K0_2.f(companion, 8), composer)
        Z5.b(strings.createTeamDescription(), null, ThemeColors.TextSecondary, c_2.Z(13), null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
        androidx.compose.foundation.layout.g_2.a(K0_2.f(companion, 24), composer)
        val buttonColors = androidx.compose.material3.V_2.a(primary, 0L, 0L, 0L, composer, 14)
        // The button has no handler of its own beyond onCreate, so every click goes straight to
        // the constructor callback.
        androidx.compose.material3.Z_2.a(onCreateClick, null, false, n.f_2.b(10), buttonColors,
            null, null, null, null,
            androidx.compose.runtime.internal.b_2.b(composer, 1588370275, TeamActionButtonLambda(strings)
            ), composer, 805306368, 486)
        a1_2.L(composer)
    }
}
