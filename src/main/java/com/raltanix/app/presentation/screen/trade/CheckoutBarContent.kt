/*
 * Draws the checkout bar's single row: a select-all checkbox with its label, the total price with
 * the selected count, and a checkout button. The price text, selection flag, checkout items and
 * item count arrive precomputed from the caller. Only the checked and enabled flags are derived
 * here, from the cartItems and selectedItems states. The checkbox passes changes to
 * SelectAllToggleAction over those same two states. The button hands checkoutItems and
 * navController to CheckoutNavigationHandler.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.model.CartItem
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 结算底部栏的主体行内容：全选框、标签文本、合计金额、结算按钮。
 */
internal class CheckoutBarContent(
    private val textProvider: TextProvider,
    private val cartItems: MutableState<List<CartItem>>,
    private val selectedItems: MutableState<Set<Int>>,
    private val totalPriceText: String,
    private val hasSelection: Boolean,
    private val checkoutItems: List<CartItem>,
    private val navController: NavController,
    private val checkoutItemCount: Int,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 全选复选框：购物车非空且全部选中时勾选
            val allSelected = cartItems.value.isNotEmpty() && selectedItems.value.size == cartItems.value.size
            // Checked compares sizes, not IDs: with 3 cart items and 3 selected IDs it shows
            // checked. An empty cart never shows checked. remember has no keys, so the first
            // SelectAllToggleAction is kept across recompositions, bound to the MutableState
            // objects given at first composition.
            Checkbox(
                checked = allSelected,
                onCheckedChange = remember { SelectAllToggleAction(cartItems, selectedItems) },
                modifier = Modifier.size(20.dp),
                colors = CheckboxDefaults.colors(checkedColor = CheckedColor),
            )
            Spacer(Modifier.width(8.dp))
            Text(textProvider.selectAll(), color = ThemeColors.TextSecondary, fontSize = 14.sp)
            Spacer(Modifier.width(16.dp))

            // 合计与选中数量
            Column(Modifier.weight(1f)) {
                // The total is shown exactly as received, with only the yuan sign prepended.
                Text("¥$totalPriceText", color = PriceColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                if (hasSelection) {
                    // The format string gets the number of selected IDs as its single argument,
                    // and the line appears only when hasSelection is true.
                    Text(String.format(textProvider.selectedCountFormat(), selectedItems.value.size), color = ThemeColors.TextHint, fontSize = 11.sp)
                }
            }

            // 结算按钮：购物车为空时禁用
            Button(
                onClick = CheckoutNavigationHandler(checkoutItems, navController),
                enabled = cartItems.value.isNotEmpty(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary, disabledContainerColor = ThemeColors.Disabled),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            ) {
                // The label uses checkoutItemCount, which is passed separately from the
                // selected-ID count shown beside the total.
                reconcilePayShipStatusText(textProvider, checkoutItemCount)
            }
        }
    }
}
