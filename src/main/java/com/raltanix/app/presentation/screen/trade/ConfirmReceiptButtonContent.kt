/*
 * Supplies the row content for a confirm-receipt button, showing a spinner while
 * isConfirmingReceipt is true and an icon with a label otherwise. The flag is read inside the
 * lambda, so the content switches whenever it changes.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

/** 确认收货按钮内容 */
fun ConfirmReceiptButtonContent(isConfirmingReceipt: MutableState<Boolean>) : @Composable (RowScope) -> Unit = {
            if (isConfirmingReceipt.value) {
                // While confirming, the spinner alone replaces both the icon and the label.
                CircularProgressIndicator(modifier = Modifier.size(18.dp),
                                          color = ThemeColors.ButtonContent, strokeWidth = 2.dp)
            } else {
                // Uses the same drawable resource as the receipt header icon; with no tint given,
                // Icon applies its default content color.
                Icon(painter = painterResource(2131165312), contentDescription = null,
                                          modifier = Modifier.size(20.dp))
                Spacer(modifier = Modifier.width(8.dp))
                // The label is a fixed string kept to one line with an ellipsis.
                Text("确认收货", fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
}
