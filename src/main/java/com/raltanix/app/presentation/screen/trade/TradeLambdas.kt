/*
 * Holds three ready-made composable lambdas for the trade screens. They are stored as vals on an
 * object, so each is created once and the same instance can be passed wherever a slot is expected.
 * Their text and colours are fixed here instead of being read from a TextProvider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Each member's receiver type decides where it fits. ConfirmButton needs RowScope, so it suits a
 * Button content slot, which lays out icon, 4dp spacer and label in a row. ItemContent needs
 * LazyItemScope, so it goes in a LazyColumn item. CancelDialogText needs no scope. The icon has a
 * null content description, so accessibility services skip it.
 */
object TradeLambdas {

    // ─────────────── Cancel Confirmation Dialog Text ───────────────
    val CancelDialogText: @Composable () -> Unit = {
        Text(
            "确定取消此订单吗？取消后将按服务端规则处理。",
            fontSize = 14.sp,
            color = ThemeColors.TextSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    // ─────────────── Confirm Button ───────────────
    val ConfirmButton: @Composable RowScope.() -> Unit = {
        Icon(painterResource(2131165312), null, Modifier.size(14.dp), ThemeColors.OnPrimary)
        Spacer(Modifier.width(4.dp))
        Text(
            "确认收货",
            fontSize = 12.sp,
            color = ThemeColors.OnPrimary,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    // ─────────────── LazyColumn Item Content (loading indicator) ───────────────
    val ItemContent: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), Alignment.Center) {
            // The 24dp indicator with a 2dp stroke sits centred in a full-width box padded by 16dp
            // on every side.
            CircularProgressIndicator(Modifier.size(24.dp), color = ThemeColors.Primary, strokeWidth = 2.dp)
        }
    }
}
