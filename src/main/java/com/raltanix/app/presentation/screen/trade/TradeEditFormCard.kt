/*
 * Draws an edit form whose three text fields write every keystroke straight into shared string
 * state, and whose save button passes that state to SaveEditAction together with the list, paging
 * and error state. A single flag, editLoading, disables both buttons and replaces the save label
 * with a spinner while a save is running. The fields hold raw text with no parsing or validation
 * here. The class keeps all of its state in constructor fields, and invoke is the composable entry
 * point.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.TradeItem
import app.text.TradeScreenState

/**
 * Card content for editing a trade item: price, quantity and description fields
 * followed by a cancel and a save button.
 */
class TradeEditFormCard(
    private val currentPage: MutableIntState,
    private val editPrice: MutableState<String>,
    private val editQuantity: MutableState<String>,
    private val editDescription: MutableState<String>,
    private val showEditDialog: MutableState<Boolean>,
    private val editLoading: MutableState<Boolean>,
    private val editingItem: MutableState<TradeItem?>,
    private val snackbarMsg: MutableState<String>,
    private val isRefreshing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val items: MutableState<List<TradeItem>>,
    private val hasMore: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val state: TradeScreenState,
    private val scope: CoroutineScope,
) {
    /**
     * The body reads several state values through .value during composition, so a change to any of
     * them recomposes this card.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = state.editItemTitle,
                color = ThemeColors.Title,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The decimal keyboard is only a hint to the input method. Pasted, empty or
            // non-numeric text is stored in editPrice exactly as typed.
            OutlinedTextField(
                value = editPrice.value,
                onValueChange = { editPrice.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(state.priceLabel) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = ThemeColors.Accent,
                    focusedLabelColor = ThemeColors.Accent,
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            // As with the price field, the number keyboard does not stop non-digit text from
            // reaching editQuantity.
            OutlinedTextField(
                value = editQuantity.value,
                onValueChange = { editQuantity.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(state.quantityLabel) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = ThemeColors.Accent,
                    focusedLabelColor = ThemeColors.Accent,
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            // This field is not single-line. minLines 2 and maxLines 4 limit its visible height,
            // so longer text scrolls inside the field instead of making the card taller.
            OutlinedTextField(
                value = editDescription.value,
                onValueChange = { editDescription.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(state.descriptionLabel) },
                maxLines = 4,
                minLines = 2,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = ThemeColors.Accent,
                    focusedLabelColor = ThemeColors.Accent,
                )
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Cancel only sets showEditDialog to false. editPrice, editQuantity,
                // editDescription and editingItem keep their current contents.
                OutlinedButton(
                    onClick = { showEditDialog.value = false },
                    enabled = !editLoading.value,
                ) {
                    Text(state.cancelLabel)
                }
                Spacer(modifier = Modifier.width(8.dp))
                // A new SaveEditAction is built on each recomposition. It receives the state
                // holders themselves, not snapshots of their values, and it shares editLoading
                // with the enabled checks and the spinner below.
                Button(
                    onClick = SaveEditAction(
                        scope, editLoading, editingItem, editPrice, snackbarMsg, editQuantity, state,
                        editDescription, showEditDialog, isRefreshing, isLoading, items, currentPage, hasMore, errorMsg
                    ),
                    enabled = !editLoading.value,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Accent),
                ) {
                    // The same editLoading flag also disables this button, so the spinner shows
                    // only while the button cannot be clicked again.
                    if (editLoading.value) {
                        CircularProgressIndicator()
                    } else {
                        Text(state.saveLabel)
                    }
                }
            }
        }
    }
}
