/*
 * Top-bar text button that switches selection mode. It wires ToggleSelectionModeAction to the
 * shared mode and selected-id states and uses SelectionModeButtonContent as its label.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.text.TextProvider

// 多选/取消切换按钮
@Composable
fun RowScope.SelectionTopBarContent(
    isSelectionMode: androidx.compose.runtime.MutableState<Boolean>,
    selectedIds: androidx.compose.runtime.MutableState<Set<Int>>,
    s: TextProvider,
) {
    // The remember has no keys, so the action keeps the state objects from the first composition.
    // Different state instances passed later would not rebuild it.
    val action = remember {
        ToggleSelectionModeAction(
            isSelectionMode,
            selectedIds,
        )
    }
    TextButton(
        action,
        content = {
            SelectionModeButtonContent(isSelectionMode, s)
        },
    )
}
