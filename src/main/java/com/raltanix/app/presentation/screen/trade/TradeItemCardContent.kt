/*
 * Draws one trade-item card as a row with a left image area, a weighted column holding the
 * specimen's name and a type label, and then the expected amount. The image area loads the first
 * specimen image through coil when its URL is non-blank, and otherwise shows a mushroom emoji.
 * Each layout node (the row, the image box, the emoji box and the column) goes through the same
 * fixed sequence of composer calls, sharing nodeConstructor and the three setter values read while
 * opening the row, and the node's content follows that sequence. Every text is derived afresh from
 * item, strings and expectedAmount on each call that is not skipped, and the card keeps no state
 * of its own.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.raltanix.app.presentation.theme.AppColors
import image.ImageUrls
import model.TradeItem
import app.text.TextProvider
import kotlin.jvm.internal.Lambda

class TradeItemCardContent(
    private val expectedAmount: String?,
    private val item: TradeItem,
    private val strings: TextProvider
) : Lambda<Unit>(3), (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.layout.ColumnScope,
        composer: androidx.compose.runtime.Composer,
        intStartFlags: Int
    ) {
        // This uses the same skip rule as the other lazy contents: the flags masked with 81 must
        // equal exactly 16 and composer.A() must be true. For example, 48 gives 16 and can skip,
        // while 17 gives 17 and redraws.
        if ((intStartFlags and 81) == 16 && composer.A()) {
            composer.g()
        } else {
            val modifier = androidx.compose.ui.h_2.a_2.b
            val padding = androidx.compose.foundation.layout.y0_2.g(
                androidx.compose.foundation.layout.K0_2.d(modifier, 1.0f),
                14f
            )
            val alignment = androidx.compose.ui.b_2.a_2.k
            val expectedAmount = this.expectedAmount
            val item = this.item
            val strings = this.strings
            composer.h(693286680)
            val row1 = androidx.compose.foundation.layout.H0_2.a(
                androidx.compose.foundation.layout.e_2.a_5,
                alignment,
                composer
            )
            composer.h(-1323940314)
            // The hash and local map are read before the node is created, then handed to the
            // setter calls below.
            val currentCompositeKeyHash = composer.B()
            val currentCompositionLocalMap = composer.r()
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_5
            val modifierMaterializeOf = androidx.compose.ui.layout.v_2.a(padding)
            // When composer.G() is not a d_2, the card throws NullPointerException here before any
            // of its nodes is created; the image box, the placeholder box and the column repeat
            // this same check.
            if (composer.G() !is androidx.compose.runtime.d_2) {
                androidx.compose.foundation.text.Y0_2.I()
                throw NullPointerException()
            }
            composer.z()
            // The branch on composer.q() either passes nodeConstructor to composer.a or calls
            // composer.s. The same constructor value is reused for every nested node below.
            if (composer.q()) {
                composer.a(nodeConstructor)
            } else {
                composer.s()
            }
            // These three setter values are read once here and reused for the image box, the
            // placeholder box and the column, so all four nodes go through the same setter calls.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.e
            androidx.compose.foundation.text.Y0_2.Q(composer, row1, setMeasurePolicy)
            val setCompositionLocalMap = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.foundation.text.Y0_2.Q(composer, currentCompositionLocalMap, setCompositionLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.f
            // The key-hash call runs when composer.q() is true or composer.i() differs from the
            // hash read above, and it is skipped only when both are false.
            if (composer.q() || composer.i() != currentCompositeKeyHash) {
                D1.a_2.A(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.compose.foundation.text.a1_2.G(
                0,
                modifierMaterializeOf,
                androidx.compose.runtime.P0_2(composer),
                composer,
                2058660585
            )

            // 左侧图片区域
            val imageBoxModifier = androidx.compose.foundation.i_2.b(
                androidx.compose.ui.draw.i_2.b(
                    androidx.compose.foundation.layout.K0_2.m(modifier, 64f),
                    n.f_2.b(8f)
                ),
                AppColors.ImagePlaceholderBackground,
                androidx.compose.ui.graphics.M_2.a
            )
            // The image box node takes imageBoxModifier, built above with
            // AppColors.ImagePlaceholderBackground. Its content is either the coil image or the
            // emoji placeholder, never both.
            composer.h(733328855)
            val imageBoxPolicy = androidx.compose.foundation.layout.j_2.c(
                androidx.compose.ui.b_2.a_2.a,
                false,
                composer
            )
            composer.h(-1323940314)
            val imageBoxKeyHash = composer.B()
            val imageBoxLocalMap = composer.r()
            val imageBoxMaterializeOf = androidx.compose.ui.layout.v_2.a(imageBoxModifier)
            if (composer.G() !is androidx.compose.runtime.d_2) {
                androidx.compose.foundation.text.Y0_2.I()
                throw NullPointerException()
            }
            composer.z()
            if (composer.q()) {
                composer.a(nodeConstructor)
            } else {
                composer.s()
            }
            androidx.compose.foundation.text.Y0_2.Q(composer, imageBoxPolicy, setMeasurePolicy)
            androidx.compose.foundation.text.Y0_2.Q(composer, imageBoxLocalMap, setCompositionLocalMap)
            if (composer.q() || composer.i() != imageBoxKeyHash) {
                D1.a_2.A(imageBoxKeyHash, composer, imageBoxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.foundation.text.a1_2.G(
                0,
                imageBoxMaterializeOf,
                androidx.compose.runtime.P0_2(composer),
                composer,
                2058660585
            )

            // Only the first image of the specimen is used. A null specimen, a null or empty image
            // list, a null URL and a blank URL such as "  " all fail the check and lead to the
            // emoji branch.
            val firstImage = item.specimen?.images?.firstOrNull()
            val imageUrl = firstImage?.url
            if (!imageUrl.isNullOrBlank()) {
                composer.h(-501259140)
                // The stored URL passes through ImageUrls.resolve before loading, with no content
                // description. The fill modifier K0_2.c passed here is the same one the
                // placeholder box uses, so both branches get the same modifier.
                coil.compose.p_2.a(
                    ImageUrls.resolve(imageUrl),
                    null,
                    androidx.compose.foundation.layout.K0_2.c,
                    androidx.compose.ui.layout.f_2.a_2.a,
                    composer,
                    1573296
                )
                composer.E()
            } else {
                // The placeholder branch builds its own nested node with the same sequence as the
                // image box, then emits the emoji text inside it.
                composer.h(-500760288)
                // 无图片时显示蘑菇占位
                val fillModifier: FillElement = androidx.compose.foundation.layout.K0_2.c
                val center = androidx.compose.ui.b_2.a_2.e
                composer.h(733328855)
                val placeholderPolicy = androidx.compose.foundation.layout.j_2.c(center, false, composer)
                composer.h(-1323940314)
                val placeholderKeyHash = composer.B()
                val placeholderLocalMap = composer.r()
                val placeholderMaterializeOf = androidx.compose.ui.layout.v_2.a(fillModifier)
                if (composer.G() !is androidx.compose.runtime.d_2) {
                    androidx.compose.foundation.text.Y0_2.I()
                    throw NullPointerException()
                }
                composer.z()
                if (composer.q()) {
                    composer.a(nodeConstructor)
                } else {
                    composer.s()
                }
                androidx.compose.foundation.text.Y0_2.Q(composer, placeholderPolicy, setMeasurePolicy)
                androidx.compose.foundation.text.Y0_2.Q(composer, placeholderLocalMap, setCompositionLocalMap)
                if (composer.q() || composer.i() != placeholderKeyHash) {
                    D1.a_2.A(placeholderKeyHash, composer, placeholderKeyHash, setCompositeKeyHash)
                }
                androidx.compose.foundation.text.a1_2.G(
                    0,
                    placeholderMaterializeOf,
                    androidx.compose.runtime.P0_2(composer),
                    composer,
                    2058660585
                )
                // The emoji is a literal rather than a value from strings, so it is the same in
                // every language.
                androidx.compose.material3.Z5.b(
                    "🍄",
                    null,
                    0L,
                    G.c_2.Z(26),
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
                    131062
                )
                coil.size.i_2.s(composer)
            }
            androidx.compose.foundation.text.a1_2.L(composer)
            androidx.compose.foundation.layout.g_2.a(
                androidx.compose.foundation.layout.K0_2.p(modifier, 12f),
                composer
            )

            // 名称与类型列
            if (!(1.0f > 0.0)) {
                val message = D1.a_2.q("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1.0 with fill true is the column's only modifier, and
            // coerceAtMost(Float.MAX_VALUE) leaves 1.0 unchanged.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            composer.h(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer
            )
            composer.h(-1323940314)
            val columnKeyHash = composer.B()
            val columnLocalMap = composer.r()
            val columnMaterializeOf = androidx.compose.ui.layout.v_2.a(weight)
            if (composer.G() !is androidx.compose.runtime.d_2) {
                androidx.compose.foundation.text.Y0_2.I()
                throw NullPointerException()
            }
            composer.z()
            if (composer.q()) {
                composer.a(nodeConstructor)
            } else {
                composer.s()
            }
            androidx.compose.foundation.text.Y0_2.Q(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.foundation.text.Y0_2.Q(composer, columnLocalMap, setCompositionLocalMap)
            if (composer.q() || composer.i() != columnKeyHash) {
                D1.a_2.A(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            androidx.compose.foundation.text.a1_2.G(
                0,
                columnMaterializeOf,
                androidx.compose.runtime.P0_2(composer),
                composer,
                2058660585
            )

            // The name is the first non-blank value of the specimen's name and alias, else
            // strings.unnamedSpecimen(). For example, name "" with alias "A1" gives "A1", and a
            // null specimen gives the unnamed text.
            val primaryName = item.specimen?.name?.takeIf { it.isNotBlank() }
                ?: item.specimen?.alias?.takeIf { it.isNotBlank() }
                ?: strings.unnamedSpecimen()
            androidx.compose.material3.Z5.b(
                primaryName,
                null,
                AppColors.TextPrimary,
                G.c_2.Z(15),
                null,
                androidx.compose.ui.text.font.p_2.o,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                200064,
                3072,
                122834
            )
            val specimenType = item.type
            // The label comes from a plain substring test on item.type: any type containing 菌株
            // gets strainLabel(), while a null type or any other text gets specimenLabel().
            val specimenLabel = if (specimenType != null && specimenType.contains("菌株")) {
                strings.strainLabel()
            } else {
                strings.specimenLabel()
            }
            androidx.compose.material3.Z5.b(
                specimenLabel,
                androidx.compose.foundation.layout.y0_2.k(modifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                AppColors.TextSecondary,
                G.c_2.Z(12),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                3504,
                3120,
                120816
            )

            // The amount that follows is ¥ joined to expectedAmount exactly as given, with no
            // number formatting, so "12.50" shows as ¥12.50 and a null amount shows as ¥—.
            androidx.compose.foundation.text.a1_2.L(composer)

            // 预期金额
            androidx.compose.material3.Z5.b(
                "¥" + (expectedAmount ?: "—"),
                null,
                AppColors.PriceText,
                G.c_2.Z(20),
                null,
                androidx.compose.ui.text.font.p_2.p,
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
                200064,
                0,
                131026
            )

            androidx.compose.foundation.text.a1_2.L(composer)
        }
    }
}
