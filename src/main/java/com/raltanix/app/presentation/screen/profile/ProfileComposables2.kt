/*
 * Holds fixed Compose content lambdas for the profile screen: text labels for cancel, logout,
 * update-now and later buttons, a bold logout text, and a tappable-looking collection-records card
 * row. Each is stored as a value, so callers hand the same lambda to a container's content slot
 * rather than rebuilding it per call. Most carry a RowScope or ColumnScope receiver, so they only
 * fit slots that supply that scope.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import com.raltanix.app.presentation.theme.ThemeColors.PrimaryContainer
import com.raltanix.app.presentation.theme.ThemeColors.TextPrimary
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary

internal val cancelButtonComposable: @Composable RowScope.() -> Unit = {
  Text(text = "取消", color = TextSecondary)
}

/**
 * The ColumnScope receiver is unused by the body. The card is one full-width Row, so it sits as a
 * single child inside whichever Column-scoped slot receives it.
 */
internal val collectionCardComposable: @Composable ColumnScope.() -> Unit = {
  Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
      verticalAlignment = Alignment.CenterVertically) {
        // Clip comes before background so the fill is painted inside the circle; reversing the
        // order would draw a square 40dp fill.
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(PrimaryContainer),
            contentAlignment = Alignment.Center) {
              // Decorative icon with no content description; the title text beside it already
              // names the row.
              Icon(Icons.Outlined.Visibility, contentDescription = null, tint = Primary)
            }
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) uses the inner Row's scope to give the two text lines all leftover width,
        // which pushes the chevron to the trailing edge.
        Column(modifier = Modifier.weight(1f)) {
          Text(text = "采集记录", color = TextPrimary, fontWeight = FontWeight.Bold)
          Text(
              text = "离线记录采集点、照片和标本",
              color = TextSecondary,
              style = MaterialTheme.typography.bodySmall)
        }
        // Only the chevron has a content description, so accessibility services describe the row's
        // action through it.
        Icon(Icons.Outlined.ChevronRight, contentDescription = "进入采集记录", tint = TextSecondary)
      }
}

internal val logoutButtonComposable: @Composable RowScope.() -> Unit = {
  Text(text = "退出登录", fontWeight = FontWeight.Medium)
}

/**
 * Plain () -> Unit with no scope receiver, unlike the button labels, so it fits slots that are not
 * Row-based.
 */
internal val logoutTextComposable: @Composable () -> Unit = {
  Text(text = "退出登录", fontWeight = FontWeight.Bold)
}

internal val updateButtonComposable: @Composable RowScope.() -> Unit = { Text(text = "立即更新") }

internal val laterButtonComposable: @Composable RowScope.() -> Unit = {
  Text(text = "稍后", color = TextSecondary)
}
