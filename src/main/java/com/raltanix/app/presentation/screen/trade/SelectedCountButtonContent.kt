/*
 * Draws the one-line label of a selection action button: the action text from the provider,
 * followed by the count of selected ids in parentheses.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun RowScope.SelectedCountButtonContent(
    textProvider: TextProvider,
    selectedIds: MutableState<Set<Int>>
) {
    // The count is the set size, so three ids give a label ending in (3); text that is too long is
    // cut with an ellipsis.
    Text(
        text = textProvider.selectedActionText() + "(" + selectedIds.value.size + ")",
        color = ThemeColors.ButtonText,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
