/*
 * Fills a submit button's row slot, choosing by isSubmitting between a spinner with the
 * submitting() text and the total-price label. Because isSubmitting.value is read inside the
 * composable, the content recomposes whenever the flag changes. Both branches share the same
 * color, size and weight, so the button's text style does not jump between the two states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

// 提交按钮内容：
//   if (isSubmitting) { 转圈 + 提交中文案 }
//   else { 文案 + "  ¥" + totalPriceText }
internal class SubmitButtonContent3(
    private val s: TradeScreenState,
    private val totalPriceText: String,
    private val isSubmitting: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        if (isSubmitting.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp,
                color = ThemeColors.ButtonContent
            )
            // The 8dp gap separates the 18dp spinner from the text that follows it.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = s.submitting(),
                color = ThemeColors.ButtonContent,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        } else {
            // totalPriceText is appended exactly as given, after two spaces and the currency sign.
            // If totalPrice() returned "Total" and totalPriceText were "12.50", the label would
            // read "Total  ¥12.50".
            Text(
                text = s.totalPrice() + "  ¥" + totalPriceText,
                color = ThemeColors.ButtonContent,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
