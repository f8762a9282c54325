/*
 * Draws a card that breaks season counts into rows: a header with an icon box and the
 * seasonCardTitle text, then for each SeasonCountItem an emoji, the season name, a summary of its
 * count and percentage of the total, and a bar sized from that percentage. invoke reads only the
 * constructor's list, textProvider and the two maps keyed by season name, and it writes no state
 * between calls. Every nested layout is built inline on p2 with one repeated call sequence. The
 * total is summed before the row loop because every row's share divides by it.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.y0_2
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import androidx.compose.runtime.P0_2
import androidx.compose.ui.graphics.u_2
import com.raltanix.app.presentation.theme.ThemeColors
import helpers.ComposeHelpers
import kotlin.jvm.internal.Lambda
import com.raltanix.app.presentation.theme.Dimens
import app.text.TextProvider
import units.Closeables
import java.util.Locale

/**
 * seasonColors and seasonEmojis are read with SeasonCountItem.season as key, so a season string
 * must match a key exactly, including case, to get its own color and emoji.
 */
internal class SeasonBreakdownCardLambda(
    private val seasons: List<SeasonCountItem>,
    private val textProvider: TextProvider,
    private val seasonColors: Map<String, u_2>,
    private val seasonEmojis: Map<String, String>,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * This is the same mask test as in DashboardCardLambda, but p2 is declared non-null here, so
     * there is no assertion. When the test or p2.A() fails, the else branch runs the whole layout
     * below.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        if ((p3 and 81) == 16 && p2.A()) {
            p2.g()
        } else {
            // modifier3 is the base that every modifier in this method starts from. The card's own
            // modifier is modifier3 passed through K0_2.d with 1f and then through y0_2.g with
            // 20f.
            val modifier3 = androidx.compose.ui.h_2.a_2.b
            val modifier = y0_2.g(
                K0_2.d(modifier3, 1f), 20f
            )
            val seasonList = seasons
            val texts = textProvider
            val colors = seasonColors
            val emojis = seasonEmojis
            // Outer column of the card
            p2.h(-483455358)
            val verticalArrangement = androidx.compose.foundation.layout.e_2.c
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                verticalArrangement, horizontalAlignment, p2
            )
            // Each nested layout repeats this sequence up to a1_2.G. It reads keyHash from p2.B()
            // and localMap from p2.r(), then calls p2.a(nodeFactory) when p2.q() is true and
            // p2.s() otherwise. Next it passes the policy and then the locals to Y0_2.Q, and calls
            // ComposeHelpers.applyKeyHash when p2.q() is true or p2.i() differs from keyHash. Keep
            // this order when copying the sequence for a new layout.
            p2.h(-1323940314)
            val keyHash = p2.B()
            val localMap = p2.r()
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_5
            val content = androidx.compose.ui.layout.v_2.a(modifier)
            if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                Y0_2.I()
            }
            p2.z()
            if (p2.q()) {
                p2.a(nodeFactory)
            } else {
                p2.s()
            }
            // setPolicy, setLocals and setKeyHash are fetched once and shared by the outer column,
            // the header row and the icon box. The season rows read the same three fields again as
            // rowSetPolicy, rowSetLocals and rowSetKeyHash, and read nodeFactory again as
            // rowNodeFactory.
            val setPolicy = androidx.compose.ui.node.g_2.a_2.e
            Y0_2.Q(
                p2, columnPolicy, setPolicy
            )
            val setLocals = androidx.compose.ui.node.g_2.a_2.d_4
            Y0_2.Q(
                p2, localMap, setLocals
            )
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.f
            if (p2.q() || p2.i() != keyHash) {
                ComposeHelpers.applyKeyHash(
                    keyHash, p2, keyHash, setKeyHash
                )
            }
            a1_2.G(0, content, P0_2(p2), p2, 2058660585)
            // Header row: icon box and title
            val centerVertically = androidx.compose.ui.b_2.a_2.k
            p2.h(693286680)
            // centerVertically is shared with every season row, which uses the same e_2.a_5
            // arrangement and alignment as this header.
            val headerPolicy = H0_2.a(
                androidx.compose.foundation.layout.e_2.a_5, centerVertically, p2
            )
            p2.h(-1323940314)
            val keyHash2 = p2.B()
            val localMap2 = p2.r()
            val content2 = androidx.compose.ui.layout.v_2.a(modifier3)
            if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                Y0_2.I()
            }
            p2.z()
            if (p2.q()) {
                p2.a(nodeFactory)
            } else {
                p2.s()
            }
            Y0_2.Q(
                p2, headerPolicy, setPolicy
            )
            Y0_2.Q(
                p2, localMap2, setLocals
            )
            if (p2.q() || p2.i() != keyHash2) {
                ComposeHelpers.applyKeyHash(
                    keyHash2, p2, keyHash2, setKeyHash
                )
            }
            a1_2.G(0, content2, P0_2(p2), p2, 2058660585)
            val iconBoxSize = K0_2.m(modifier3, 36f)
            val color = u_2.b(
                ThemeColors.accent, 0.1f
            )
            // smallSpace feeds both the icon box's Dimens.roundedCorner and the K0_2.p modifier
            // emitted between the box and the title, so changing it changes both.
            val smallSpace = 10f
            val iconBoxModifier = androidx.compose.foundation.i_2.b(iconBoxSize, color, Dimens.roundedCorner(smallSpace))
            val center = androidx.compose.ui.b_2.a_2.e
            p2.h(733328855)
            val iconBoxPolicy = androidx.compose.foundation.layout.j_2.c(center, false, p2)
            p2.h(-1323940314)
            val keyHash3 = p2.B()
            val localMap3 = p2.r()
            val content3 = androidx.compose.ui.layout.v_2.a(iconBoxModifier)
            if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                Y0_2.I()
            }
            p2.z()
            if (p2.q()) {
                p2.a(nodeFactory)
            } else {
                p2.s()
            }
            Y0_2.Q(p2, iconBoxPolicy, setPolicy)
            Y0_2.Q(p2, localMap3, setLocals)
            if (p2.q() || p2.i() != keyHash3) {
                ComposeHelpers.applyKeyHash(keyHash3, p2, keyHash3, setKeyHash)
            }
            a1_2.G(0, content3, P0_2(p2), p2, 2058660585)
            Z5.b(
                "\uD83D\uDCC5", null, 0L, Closeables.sp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, p2, 3078, 0, 131062
            )
            // This E, F, E, E run follows the icon box's text. The header row gets no run of its
            // own; a1_2.L(p2) follows the title instead.
            p2.E()
            p2.F()
            p2.E()
            p2.E()
            androidx.compose.foundation.layout.g_2.a(K0_2.p(modifier3, smallSpace), p2)
            val title = texts.seasonCardTitle()
            val titleSize = Closeables.sp(16)
            val titleWeight = androidx.compose.ui.text.font.p_2.p
            Z5.b(
                title, null, ThemeColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, p2, 200064, 0, 131026
            )
            a1_2.L(p2)
            // This g_2.a call with K0_2.f(modifier3, 16f) comes between the header and the first
            // season row, and it is emitted even when seasons is empty.
            androidx.compose.foundation.layout.g_2.a(
                K0_2.f(
                    modifier3,
                    16f
                ),
                p2
            )
            // The total is summed before any row is drawn because each row divides by it; for
            // example, counts 5, 3 and 2 give a total of 10. The sum is an Int, so counts adding
            // past Int.MAX_VALUE wrap to a negative total, which the total > 0 test below then
            // treats as no data.
            var total = 0
            for (seasonCountItem in seasonList) {
                total += seasonCountItem.count
            }
            p2.h(-72669209)
            // One row per season: emoji, name, count with share and a progress bar
            for (seasonCountItem in seasonList) {
                // The share is a percent: with total 10, counts 5, 3 and 2 give 50, 30 and 20.
                // toFloat() keeps the division from truncating, since in Int math 3 / 10 is 0. The
                // guard covers all-zero counts, where 0f / 0 would yield NaN and be printed as
                // NaN.
                val share: Float = if (total > 0) {
                    seasonCountItem.count.toFloat() / total * 100
                } else {
                    0f
                }
                // A season missing from seasonColors gets ThemeColors.textSecondary for its bar.
                // The same name always yields the same color, so duplicate names share one.
                val barColor = colors[seasonCountItem.season]?.a ?: ThemeColors.textSecondary
                val modifier2 = y0_2.i(
                    K0_2.d(modifier3, 1f), 0.0f, 8f, 1
                )
                p2.h(693286680)
                val rowPolicy = H0_2.a(
                    androidx.compose.foundation.layout.e_2.a_5, centerVertically, p2
                )
                p2.h(-1323940314)
                val keyHash4 = p2.B()
                val localMap4 = p2.r()
                val rowNodeFactory = androidx.compose.ui.node.g_2.a_2.b_5
                val content4 = androidx.compose.ui.layout.v_2.a(modifier2)
                if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                    Y0_2.I()
                }
                p2.z()
                if (p2.q()) {
                    p2.a(rowNodeFactory)
                } else {
                    p2.s()
                }
                val rowSetPolicy = androidx.compose.ui.node.g_2.a_2.e
                Y0_2.Q(
                    p2, rowPolicy, rowSetPolicy
                )
                val rowSetLocals = androidx.compose.ui.node.g_2.a_2.d_4
                Y0_2.Q(
                    p2, localMap4, rowSetLocals
                )
                val rowSetKeyHash = androidx.compose.ui.node.g_2.a_2.f
                if (p2.q() || p2.i() != keyHash4) {
                    ComposeHelpers.applyKeyHash(
                        keyHash4, p2, keyHash4, rowSetKeyHash
                    )
                }
                a1_2.G(0, content4, P0_2(p2), p2, 2058660585)
                // A season missing from seasonEmojis shows a fixed fallback string, so every item
                // still gets something in its emoji slot.
                val emoji = emojis[seasonCountItem.season] ?: "\uD83D\uDCCA"
                val emojiSize = Closeables.sp(24)
                Z5.b(
                    emoji, K0_2.p(modifier3, 32f), 0L, emojiSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, p2, 3120, 0, 131060
                )
                androidx.compose.foundation.layout.g_2.a(K0_2.p(modifier3, 12f), p2)
                if (!(1.0f > 0.0)) {
                    val message = ComposeHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // This is a weight of 1 with fill set, so the detail column takes the row width
                // left after the emoji and the 12f modifier before it.
                val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                p2.h(-483455358)
                val detailPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.c, horizontalAlignment, p2
                )
                p2.h(-1323940314)
                val keyHash5 = p2.B()
                val localMap5 = p2.r()
                val content5 = androidx.compose.ui.layout.v_2.a(element)
                if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                    Y0_2.I()
                }
                p2.z()
                if (p2.q()) {
                    p2.a(
                        rowNodeFactory
                    )
                } else {
                    p2.s()
                }
                Y0_2.Q(
                    p2, detailPolicy, rowSetPolicy
                )
                Y0_2.Q(
                    p2, localMap5, rowSetLocals
                )
                if (p2.q() || p2.i() != keyHash5) {
                    ComposeHelpers.applyKeyHash(
                        keyHash5, p2, keyHash5, rowSetKeyHash
                    )
                }
                a1_2.G(0, content5, P0_2(p2), p2, 2058660585)
                val r = K0_2.d(
                    modifier3, 1f
                )
                val spaceBetween = androidx.compose.foundation.layout.e_2.g
                p2.h(693286680)
                // The label row uses e_2.g with alignment a_2.j, unlike the header and season
                // rows, which use e_2.a_5 with centerVertically.
                val labelRowPolicy = H0_2.a(
                    spaceBetween, androidx.compose.ui.b_2.a_2.j, p2
                )
                p2.h(-1323940314)
                val keyHash6 = p2.B()
                val localMap6 = p2.r()
                val content6 = androidx.compose.ui.layout.v_2.a(r)
                if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                    Y0_2.I()
                }
                p2.z()
                if (p2.q()) {
                    p2.a(
                        rowNodeFactory
                    )
                } else {
                    p2.s()
                }
                Y0_2.Q(
                    p2, labelRowPolicy, rowSetPolicy
                )
                Y0_2.Q(
                    p2, localMap6, rowSetLocals
                )
                if (p2.q() || p2.i() != keyHash6) {
                    ComposeHelpers.applyKeyHash(
                        keyHash6, p2, keyHash6, rowSetKeyHash
                    )
                }
                a1_2.G(0, content6, P0_2(p2), p2, 2058660585)
                val nameSize = Closeables.sp(14)
                val nameWeight = androidx.compose.ui.text.font.p_2.n
                val nameColor = ThemeColors.textPrimary
                Z5.b(
                    seasonCountItem.season, null, nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, p2, 200064, 0, 131026
                )
                val suffix = texts.countSuffix()
                // Locale.US keeps a period as the decimal mark whatever the device locale is, and
                // %.1f rounds to one decimal; for example, 2 of 3 gives 66.666… and prints 66.7.
                val shareText = String.format(Locale.US, "%.1f", share)
                val builder = StringBuilder()
                // The count, countSuffix(), " (" and shareText go to a1_2.J with builder, and "%)"
                // is appended last, so the summary always ends in "%)".
                a1_2.J(builder, seasonCountItem.count, suffix, " (", shareText)
                val summary = builder.append("%)").toString()
                val summarySize = Closeables.sp(12)
                Z5.b(
                    summary, null, ThemeColors.textSecondary, summarySize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, p2, 3456, 0, 131058
                )
                // As in the header, a1_2.L(p2) follows the label row's two texts instead of an E,
                // F, E, E run.
                a1_2.L(p2)
                // barHeight (6f) goes both into coil.size.i_2.h and to K0_2.f. barCorner is 3f,
                // half of barHeight, and is used by both the track and the filled bar.
                val barHeight = 6f
                val f2 = K0_2.f(
                    coil.size.i_2.h(
                        modifier3,
                        barHeight,
                        p2,
                        modifier3,
                        1f
                    ),
                    barHeight
                )
                val trackColor = ThemeColors.trackColor
                val barCorner = 3f
                val h2 = androidx.compose.foundation.i_2.b(f2, trackColor, Dimens.roundedCorner(barCorner))
                p2.h(733328855)
                val trackPolicy = androidx.compose.foundation.layout.j_2.c(
                    androidx.compose.ui.b_2.a_2.a, false, p2
                )
                p2.h(-1323940314)
                val keyHash7 = p2.B()
                val localMap7 = p2.r()
                val content7 = androidx.compose.ui.layout.v_2.a(h2)
                if (p2.G() !is androidx.compose.runtime.d_2<*>) {
                    Y0_2.I()
                }
                p2.z()
                if (p2.q()) {
                    p2.a(
                        rowNodeFactory
                    )
                } else {
                    p2.s()
                }
                Y0_2.Q(
                    p2, trackPolicy, rowSetPolicy
                )
                Y0_2.Q(
                    p2, localMap7, rowSetLocals
                )
                if (p2.q() || p2.i() != keyHash7) {
                    ComposeHelpers.applyKeyHash(
                        keyHash7, p2, keyHash7, rowSetKeyHash
                    )
                }
                a1_2.G(0, content7, P0_2(p2), p2, 2058660585)
                // The filled fraction is share / 100 clamped to 0..1; for example, a share of 30
                // gives 0.3. The clamp only takes effect when some counts are negative, which can
                // push a share below 0 or above 100.
                androidx.compose.foundation.layout.j_2.a(
                    androidx.compose.foundation.i_2.b(
                        K0_2.d(K0_2.c(modifier3, 1f), (share / 100.0f).coerceIn(0.0f, 1.0f)),
                        barColor,
                        Dimens.roundedCorner(barCorner)
                    ),
                    p2,
                    0
                )
                // These are three E, F, E, E runs, one for each layout opened in this iteration
                // other than the label row: the season row, the detail column and the track. A
                // nested layout added to or removed from the loop needs its run added or removed
                // too.
                p2.E()
                p2.F()
                p2.E()
                p2.E()
                p2.E()
                p2.F()
                p2.E()
                p2.E()
                p2.E()
                p2.F()
                p2.E()
                p2.E()
            }
            // This runs once after the loop, so an empty seasons list, where the loop body never
            // runs, still reaches it right after the header.
            a1_2.M(p2)
        }
    }
}
