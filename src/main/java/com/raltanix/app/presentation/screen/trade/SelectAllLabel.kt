/*
 * Button label whose wording follows allSelected: the deselect-all text when it is true, otherwise
 * the select-all text. It draws on one line in the accent colour at 14 sp, and the RowScope
 * parameter is never read.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

private class SelectAllLabel(private val allSelected: Boolean, private val screenState: TextProvider) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Text( text = if (allSelected) screenState.deselectAllText() else screenState.selectAllText(), color = ThemeColors.accent, fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}
