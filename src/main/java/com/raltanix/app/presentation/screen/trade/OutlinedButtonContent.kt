/*
 * Supplies two composable bodies for outlined buttons, each an icon, a spacer and a one-line label
 * cut with an ellipsis when too long. The first reads its label from a TextProvider and shows a 14
 * dp QR-code icon tinted with the primary colour. The second reads its label from a
 * TradeScreenState and shows an 18 dp info icon with the default tint.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import app.text.TradeScreenState

// OutlinedButton 内容：图标 + 单行文字
internal class OutlinedButtonContent(
    private val s: TextProvider,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // contentDescription is null because the label beside the icon carries the meaning.
        Icon(
            painter = painterResource(R.drawable.ic_qrcode),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = ThemeColors.primaryColor,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = s.outlinedButtonText(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Implements the composable function type directly, so an instance can be passed wherever RowScope
 * button content is expected.
 */
internal class OutlinedButtonStateContent(
    private val screenState: TradeScreenState
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(receiver: RowScope) {
        Icon(painter = painterResource(R.drawable.icon_info_circle), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = screenState.outlinedButtonLabel(),
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
