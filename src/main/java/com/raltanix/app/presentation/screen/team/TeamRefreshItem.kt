package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.Z5
import androidx.compose.material3.Z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.b_2 as AlignmentLib
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.g_2
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/**
 * List item for a partial refresh: a warning line that includes vm.errorMessage, followed by a
 * button bound to this teamId.
 */
class TeamRefreshItem(
    private val vm: TeamDashboardViewModel,
    private val teamId: Int,
    private val texts: TextProvider
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            // Inline Column layout with 16dp padding
            val modifier = y0_2.g(h_2.a_2.b, 16f)
            // Every startReplaceableGroup here needs a matching end; an unbalanced group breaks
            // the composition.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = r_2.a(e_2.c, AlignmentLib.a_2.m, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = g_2.a_2.b_5
            val materialized = v_2.a(modifier)
            // Y0_2.I() is called before any node work when the applier is not a d_2.
            if (composer.applier !is d_2<*>) {
                Y0_2.I()
            }
            composer.startReusableNode()
            // A new node is created only on first insert; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Y0_2.Q(composer, measurePolicy, g_2.a_2.e)
            Y0_2.Q(composer, localMap, g_2.a_2.d_4)
            val setCompositeKeyHash = g_2.a_2.f
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged hash costs no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                D1.a_2.A(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a1_2.G(0, materialized, P0_2(composer), composer, 2058660585)
            Z5.b(
                "部分数据未刷新：${vm.errorMessage}", null, ThemeColors.warningTextColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
            )
            // SelectTeamAction captures vm and this teamId, so each item's button acts on its own
            // team.
            Z_2.d(
                SelectTeamAction(vm, teamId), null, false, null, null, null, null, null, null,
                androidx.compose.runtime.internal.b_2.b(composer, -1264659092, PlainTextButtonContent(texts)),
                composer, 805306368, 510
            )
            a1_2.L(composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
