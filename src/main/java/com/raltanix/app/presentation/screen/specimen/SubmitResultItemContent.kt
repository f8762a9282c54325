/*
 * Composes one lazy-list item whose layout depends on isSubmitted. Before submission it shows a
 * button for onSaveOnly, then a row with buttons for onBack and onSaveAndSell. After submission it
 * shows a column with optional content built from successMessage through
 * SuccessMessageCardContent, followed by a button for onContinueEntry. The class keeps no state of
 * its own: every value comes from the constructor and is read on each invoke, and every action is
 * a callback handed in.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.text.Y0_2
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.V_2
import androidx.compose.material3.Z_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.k0_2
import androidx.compose.runtime.P0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.v_2
import com.raltanix.app.presentation.theme.AppColors
import helpers.ComposerHelpers
import kotlin.text.k_2
import com.raltanix.app.presentation.theme.Dimens as RoundedShapes

/** List item with the save buttons, or the success message and the continue button once submitted. */
class SubmitResultItemContent(
  private val isSubmitted: Boolean,
  private val isSubmitting: Boolean,
  private val onSaveOnly: () -> Unit,
  private val onBack: () -> Unit,
  private val onSaveAndSell: () -> Unit,
  private val successMessage: String,
  private val onContinueEntry: () -> Unit
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, intValue: Int) {
    // Nothing is emitted when intValue and 81 equals 16 and composer.A() is true; in that case
    // only composer.g() runs.
    if (intValue and 81 == 16 && composer.A()) composer.g()
    else {
      // Every size and weight chain below starts from this one base value, so each element builds
      // its own chain rather than sharing one.
      val modifier = h_2.a_2.b
      androidx.compose.foundation.layout.g_2.a(K0_2.f(modifier, 4f), composer)
      // isSubmitted alone picks the layout; isSubmitting matters only in this first branch.
      if (!isSubmitted) {
        composer.h(-369102251)
        val spacing = 10f
        val columnArrangement = e_2.h(spacing)
        val submitting = isSubmitting
        val saveOnly = onSaveOnly
        val back = onBack
        val saveAndSell = onSaveAndSell
        composer.h(-483455358)
        val columnPolicy = r_2.a(columnArrangement, androidx.compose.ui.b_2.a_2.m, composer)
        composer.h(-1323940314)
        val keyHash = composer.B()
        val localMap = composer.r()
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_5
        val columnContent = v_2.a(modifier)

        // The column node goes through a sequence that the row and the success column repeat in
        // the same order: the composer.G() type check, z(), then a(nodeFactory) when q() is true
        // and s() otherwise, and finally the policy, local-map and key-hash setters.
        if (composer.G() !is d_2) Y0_2.I()
        composer.z()
        if (composer.q()) composer.a(nodeFactory) else composer.s()
        val measurePolicySetter = androidx.compose.ui.node.g_2.a_2.e
        Y0_2.Q(composer, columnPolicy, measurePolicySetter)
        val localMapSetter = androidx.compose.ui.node.g_2.a_2.d_4
        Y0_2.Q(composer, localMap, localMapSetter)
        val keyHashSetter = androidx.compose.ui.node.g_2.a_2.f
        // The key-hash setter runs only when q() is true or the stored i() differs from keyHash,
        // so an unchanged hash is not written again.
        if (composer.q() || composer.i() != keyHash)
          ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
        a1_2.G(0, columnContent, P0_2(composer), composer, 2058660585)
        val fullWidthButton = K0_2.f(K0_2.d(modifier, 1f), 52f)
        // Both save buttons receive this same enabled value, which is false while isSubmitting is
        // true. SaveOnlyButtonContent also gets submitting for its own content.
        val enabled = !submitting
        val primary = AppColors.Primary
        val buttonColors = V_2.a(primary, 0L, 0L, 0L, composer, 14)
        val cornerRadius = 12f
        Z_2.a(saveOnly, fullWidthButton, enabled, RoundedShapes.rounded(cornerRadius), buttonColors, null, null, null, null,
          androidx.compose.runtime.internal.b_2.b(composer, 1169577737, SaveOnlyButtonContent(submitting)), composer, 805306416, 480)
        // The row arrangement is built from the same 10f value as the column arrangement above.
        val rowArrangement = e_2.h(spacing)
        composer.h(693286680)
        val rowPolicy = H0_2.a(rowArrangement, androidx.compose.ui.b_2.a_2.j, composer)
        composer.h(-1323940314)
        val rowKeyHash = composer.B()
        val rowLocalMap = composer.r()
        val rowContent = v_2.a(modifier)

        if (composer.G() !is d_2) Y0_2.I()
        composer.z()
        if (composer.q()) composer.a(nodeFactory) else composer.s()
        Y0_2.Q(composer, rowPolicy, measurePolicySetter)
        Y0_2.Q(composer, rowLocalMap, localMapSetter)
        if (composer.q() || composer.i() != rowKeyHash)
          ComposerHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, keyHashSetter)
        a1_2.G(0, rowContent, P0_2(composer), composer, 2058660585)
        val rowScope = J0_2.a
        // Both row buttons get identical rowScope.a(modifier, 1f, true) and 48f arguments, so they
        // are sized alike. The save-and-sell button uses AppColors.Accent, while the back button
        // uses outlined colors with a 1.5f Primary border.
        val weighted = rowScope.a(modifier, 1f, true)
        val rowButtonHeight = 48f
        val backButtonModifier = K0_2.f(weighted, rowButtonHeight)
        val outlinedColors = V_2.f(primary, composer)
        val border = androidx.compose.foundation.i_2.a(1.5f, primary)
        Z_2.c(back, backButtonModifier, false, RoundedShapes.rounded(cornerRadius), outlinedColors, null, border, null, null,
          AddSpecimenScreenSingletons.backButtonLabel, composer, 806879232, 420)
        val sellButtonModifier = K0_2.f(rowScope.a(modifier, 1f, true), rowButtonHeight)
        val accentColors = V_2.a(AppColors.Accent, 0L, 0L, 0L, composer, 14)
        Z_2.a(saveAndSell, sellButtonModifier, enabled, RoundedShapes.rounded(cornerRadius), accentColors, null, null, null, null,
          AddSpecimenScreenSingletons.saveAndSellButtonLabel, composer, 805306368, 480)
        coil.size.i_2.y(composer)
      } else {
        composer.h(-366401562)
        val columnModifier = K0_2.d(modifier, 1f)
        val centerHorizontally = androidx.compose.ui.b_2.a_2.n
        val message = successMessage
        val continueEntry = onContinueEntry
        composer.h(-483455358)
        val columnPolicy = r_2.a(e_2.c, centerHorizontally, composer)
        composer.h(-1323940314)
        val keyHash = composer.B()
        val localMap = composer.r()
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_5
        val columnContent = v_2.a(columnModifier)

        if (composer.G() !is d_2) Y0_2.I()
        composer.z()
        if (composer.q()) composer.a(nodeFactory) else composer.s()
        Y0_2.Q(composer, columnPolicy, androidx.compose.ui.node.g_2.a_2.e)
        Y0_2.Q(composer, localMap, androidx.compose.ui.node.g_2.a_2.d_4)
        val keyHashSetter = androidx.compose.ui.node.g_2.a_2.f
        if (composer.q() || composer.i() != keyHash)
          ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
        a1_2.G(0, columnContent, P0_2(composer), composer, 2058660585)
        composer.h(-1597437614)
        // The success content and the gap after it are added only when the k_2.S0 check on
        // successMessage returns false; otherwise the continue button comes next in the column.
        if (!k_2.S0(message)) {
          val cardRadius = 12f
          k0_2.a(K0_2.d(modifier, 1f), RoundedShapes.rounded(cardRadius),
            i0_2.a(AppColors.PrimaryLight, composer, 6), null,
            androidx.compose.foundation.i_2.a(1f, u_2.b(AppColors.Primary, 0.35f)),
            androidx.compose.runtime.internal.b_2.b(composer, 729187107, SuccessMessageCardContent(message)), composer, 221190, 8)
          // cardRadius also serves as the height here, so changing the corner radius also changes
          // this 12f gap.
          androidx.compose.foundation.layout.g_2.a(K0_2.f(modifier, cardRadius), composer)
        }
        composer.E()
        val buttonModifier = K0_2.f(K0_2.d(modifier, 1f), 52f)
        val buttonColors = V_2.a(AppColors.Primary, 0L, 0L, 0L, composer, 14)
        Z_2.a(continueEntry, buttonModifier, false, RoundedShapes.rounded(12f), buttonColors, null, null, null, null,
          AddSpecimenScreenSingletons.continueEntryButtonLabel, composer, 805306416, 484)
        coil.size.i_2.s(composer)
      }
      // This runs after either branch, so the 24f call here and the 4f call at the top frame the
      // item the same way whatever isSubmitted is.
      androidx.compose.foundation.layout.g_2.a(K0_2.f(modifier, 24f), composer)
    }
  }
}
