/*
 * Supplies the content of a button row. While isLoading.value is true it shows a 22 dp progress
 * indicator in ThemeColors.loadingIndicator; otherwise it shows the text from textProvider.text504
 * in 16 sp semibold. Because isLoading is read here, a change to that state recomposes the content
 * and swaps the two.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class LoadingButtonContent(
    val isLoading: MutableState<Boolean>,
    val textProvider: TextProvider
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if (((changed and 81) != 16 || !composer.skipping)) {
            // Each branch has its own replaceable group key, so switching between loading and idle
            // replaces one child instead of reusing the other's slots.
            if (isLoading.value) {
                composer.startReplaceableGroup(273808493)
                ComposeHelpers.emit(composer) { CircularProgressIndicator(modifier = Modifier.size(22.dp), color = ThemeColors.loadingIndicator, strokeWidth = 2.dp) }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(274041830)
                ComposeHelpers.emit(composer) { Text(textProvider.text504(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
