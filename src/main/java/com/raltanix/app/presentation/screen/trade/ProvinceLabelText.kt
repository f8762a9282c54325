/*
 * Draws one label string as composable content in the (Composer, Int) shape, at 11sp in
 * ThemeColors.labelText. The text is fixed when the object is built.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/** 标签文字（11sp，labelText 色） */
class ProvinceLabelText(private val label: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposeHelpers.emit(composer, changed) {
        Text(text = label, color = ThemeColors.labelText, fontSize = 11.sp)
    }
}
