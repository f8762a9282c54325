/*
 * Draws a refund button's content, which is a small progress spinner while isRefunding is true and
 * the refund label otherwise.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
private fun RowScope.RefundButtonLabel(s: TextProvider, isRefunding: MutableState<Boolean>) {
    // The 16dp spinner with a 2dp stroke uses the on-button colour. The label is limited to one
    // line with an ellipsis, so a long label is cut rather than wrapped.
    if (isRefunding.value) CircularProgressIndicator(modifier = Modifier.size(16.dp), color = ThemeColors.OnButton, strokeWidth = 2.dp)
    else Text(s.refundLabel(), overflow = TextOverflow.Ellipsis, maxLines = 1)
}
