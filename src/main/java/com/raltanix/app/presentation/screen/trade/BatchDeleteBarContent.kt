/*
 * Renders the batch-delete toolbar: a text button that switches between selecting every deletable
 * id and clearing the selection, and a red delete button that only sets the showBatchDeleteDialog
 * flag and deletes nothing itself. The selection lives in the shared selectedIds state, so this
 * bar and anything else holding that state read and write the same set.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

class BatchDeleteBarContent(
    private val deletableIds: Set<Int>,
    private val selectedIds: MutableState<Set<Int>>,
    private val s: TradeScreenState,
    private val showBatchDeleteDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // False when nothing is deletable. Extra ids in the selection do not matter: deletable
            // {1,2} with selected {1,2,5} counts as all selected.
            val allSelected = deletableIds.isNotEmpty() && selectedIds.value.containsAll(deletableIds)
            // Clears the selection when all are selected. Otherwise it replaces the selection with
            // deletableIds, which drops any non-deletable ids picked before; with no deletable ids
            // this assigns the empty set.
            TextButton(onClick = {
                selectedIds.value = if (allSelected) emptySet() else deletableIds
            }) {
                Text(s.selectAllLabel())
            }
            // Any selection enables delete, even one holding ids outside deletableIds.
            val hasSelection = selectedIds.value.isNotEmpty()
            Button(
                onClick = { showBatchDeleteDialog.value = true },
                enabled = hasSelection,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.error)
            ) {
                Text(s.deleteSelectedLabel())
            }
        }
    }
}
