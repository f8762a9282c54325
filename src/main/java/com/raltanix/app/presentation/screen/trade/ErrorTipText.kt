/*
 * Renders the current value of a shared MutableState string as padded 13 sp text with 18 sp line
 * height. Because errorTip.value is read during composition, any later write to that state redraws
 * the text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// 错误提示文字
class ErrorTipText(
    private val errorTip: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The padding applies even when the string is empty, so the space stays taken.
        Text(
            errorTip.value,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            fontSize = 13.sp,
            color = ThemeColors.text,
            lineHeight = 18.sp
        )
    }
}
