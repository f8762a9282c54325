/*
 * Builds the rows of the identify-method dropdown: a leading row wired to
 * IdentifyMethodResetAction, then one row per entry of identifyMethodOptions, each wired to an
 * OptionSelectAction that writes that option into identifyMethod. Each click handler is stored in
 * the composer's remembered slot inside its own replaceable group and rebuilt only when its key
 * inputs change, so recomposition reuses the same handler objects. Both states are passed in and
 * shared with the caller, not owned here.
 */
package com.raltanix.app.presentation.screen.specimen

import util.ComposeHelpers
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.text.Strings

class IdentifyMethodMenuContent(
  private val identifyMethod: MutableState<String>,
  private val showIdentifyMethodDropdown: MutableState<Boolean>,
  private val s: Strings
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(col: ColumnScope, composer: Composer, intValue: Int) {
    // The body is skipped only when intValue and 81 equals 16 and the composer reports skipping;
    // otherwise every row is emitted again.
    if (intValue and 81 == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val noneText = composableLambda(composer, 1388827676, true, IdentifyMethodNoneText(s))
      composer.startReplaceableGroup(1230811062)
      val methodChanged = composer.changed(identifyMethod)
      val method = identifyMethod
      val showDropdown = showIdentifyMethodDropdown
      var rememberedValue = composer.rememberedValue()
      val empty = Composer.Empty
      // The handler is rebuilt on first composition, when the slot still holds Composer.Empty, or
      // when identifyMethod changed. A new showIdentifyMethodDropdown object on its own keeps the
      // old handler.
      if (methodChanged || rememberedValue === empty) {
        rememberedValue = IdentifyMethodResetAction(method, showDropdown)
        composer.updateRememberedValue(rememberedValue)
      }
      @Suppress("UNCHECKED_CAST")
      val onNoneClick = rememberedValue as () -> Unit
      composer.endReplaceableGroup()
      ComposeHelpers.emit(composer) { DropdownMenuItem(text = { noneText(currentComposer, 0) }, onClick = onNoneClick) }
      val method2 = identifyMethod
      val showDropdown2 = showIdentifyMethodDropdown
      for (option in identifyMethodOptions) {
        val optionText = composableLambda(composer, -337057940, true, IdentifyMethodOptionText(option))
        composer.startReplaceableGroup(1275431833)
        val optionChanged = composer.changed(method2) or composer.changed(option)
        var rememberedValue2 = composer.rememberedValue()
        if (optionChanged || rememberedValue2 === empty) {
          rememberedValue2 = OptionSelectAction({ method2.value = it }, option, showDropdown2)
          composer.updateRememberedValue(rememberedValue2)
        }
        @Suppress("UNCHECKED_CAST")
        val onOptionClick = rememberedValue2 as () -> Unit
        composer.endReplaceableGroup()
        ComposeHelpers.emit(composer) { DropdownMenuItem(text = { optionText(currentComposer, 0) }, onClick = onOptionClick) }
      }
    }
  }
}
