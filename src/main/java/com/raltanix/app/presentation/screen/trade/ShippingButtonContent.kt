/*
 * Fills a button row with one of two things: a spinner and an in-progress label while shipping, or
 * an icon and a label chosen from the shipping flags. It reads three MutableState holders owned
 * elsewhere, so a change to any of them recomposes this content.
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
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class ShippingButtonContent(
    private val isShipping: MutableState<Boolean>,
    private val showManual: MutableState<Boolean>,
    private val shippingState: MutableState<String?>,
    private val texts: TextProvider,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // While isShipping is true the other two flags are ignored. The label gets a trailing
        // ellipsis character and is cut to one line.
        if (isShipping.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = ThemeColors.surface,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "${texts.shippingInProgressLabel()}…",
                color = ThemeColors.surface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            // The icon and text use ThemeColors.surface, as in the shipping branch, so the row
            // keeps one colour in every state.
            Icon(
                painterResource(2131165355),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.surface
            )
            Spacer(Modifier.width(8.dp))
            Text(
                when {
                    showManual.value -> texts.manualShippingLabel()
                    shippingState.value == "succeeded" -> "继续保存发货结果"
                    else -> texts.shipButtonLabel()
                },
                color = ThemeColors.surface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
