/*
 * Draws each snackbar posted to a SnackbarHostState as a themed card, and adds a suspend helper
 * that posts a message with a chosen tone. The helper wraps the text in AppSnackbarVisuals. The
 * host reads the tone from those visuals, and for any other visuals it guesses the tone by
 * searching the message for keywords. The tone then selects the stripe and tint colour, the icon
 * and its accessibility description. The card ends with either the caller's action button or a
 * localized dismiss button.
 */
package com.raltanix.app.presentation.component

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings

// ════════════════════════════════════════════════════════════════
// App 定制 Snackbar 宿主
// ════════════════════════════════════════════════════════════════

@Composable
fun AppSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    bottomOffset: Dp = 0.dp
) {
    val strings = LocalStrings.current
    val cartStrings = strings.cartStrings
    // wrapContentSize pins the card to the bottom centre of the space the host is given, then
    // bottomOffset adds space beneath it.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier
            .wrapContentSize(Alignment.BottomCenter)
            .padding(bottom = bottomOffset)
    ) { data: SnackbarData ->
        val visuals = data.visuals
        val msg = visuals.message

        // Visuals that carry an explicit tone keep it. Only other visuals, such as those from the
        // member showSnackbar(String) overload, fall back to keyword matching.
        val tone = when (visuals) {
            is AppSnackbarVisuals -> visuals.tone
            else -> when {
                // Success keywords are tested first, so a message that contains both a success and
                // an error keyword is shown as Success.
                msg.contains("成功") || msg.contains("已保存") ||
                    msg.contains("已更新") || msg.contains("已删除") ||
                    msg.contains("已完成") || msg.contains("已提交") ||
                    msg.contains("已同步") || msg.contains("已上传") ||
                    msg.contains("已发布") || msg.contains("已清空") ||
                    msg.contains("已全部") -> SnackbarTone.Success

                // A message that matches neither list, including an empty one, becomes Info.
                // Keyword matching never yields Warning; only an explicit tone produces it.
                msg.contains("失败") || msg.contains("错误") ||
                    msg.contains("异常") || msg.contains("无法") ||
                    msg.contains("未能") || msg.contains("失败") ||
                    msg.contains("请重试") || msg.contains("错误：") -> SnackbarTone.Error

                else -> SnackbarTone.Info
            }
        }

        // Success and Info share the accent tint and differ only by icon. The tint also colours
        // the top stripe, the shadow and the action label.
        val iconTint = when (tone) {
            SnackbarTone.Success -> ThemeColors.accent
            SnackbarTone.Error -> ThemeColors.danger
            SnackbarTone.Info -> ThemeColors.accent
            SnackbarTone.Warning -> ThemeColors.warning
        }
        val icon: ImageVector = when (tone) {
            SnackbarTone.Success -> Icons.Filled.Check
            SnackbarTone.Error -> Icons.Filled.Close
            SnackbarTone.Info -> Icons.Filled.Info
            SnackbarTone.Warning -> Icons.Filled.Warning
        }
        // Only the Success and Error icons are announced to accessibility services. Info and
        // Warning pass null, so their icons are treated as decorative.
        val iconDescription = when (tone) {
            SnackbarTone.Success -> cartStrings.successIconDescription
            SnackbarTone.Error -> cartStrings.errorIconDescription
            SnackbarTone.Info -> null
            SnackbarTone.Warning -> null
        }

        val actionLabel = visuals.actionLabel

        // 按语义类型切(视觉)
        Card(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .shadow(8.dp, RoundedCornerShape(16.dp), spotColor = iconTint.copy(alpha = 0.2f)),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.container)
        ) {
            // A 3 dp full-width strip in the tone colour along the card's top edge. The card's 16
            // dp rounded shape clips its corners.
            Box(
                modifier = Modifier.fillMaxWidth().height(3.dp)
                    .background(iconTint, RectangleShape)
            )
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(32.dp).background(ThemeColors.container, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = iconDescription,
                        modifier = Modifier.size(18.dp),
                        tint = iconTint
                    )
                }
                // weight(1f) gives the message whatever width is left after the icon and button.
                // It wraps to at most four lines, then ends in an ellipsis.
                Text(
                    text = msg,
                    color = ThemeColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    modifier = Modifier.weight(1f)
                )
                // With a caller-supplied label, the button resumes the suspended showSnackbar with
                // ActionPerformed. Without one, the dismiss button ends it with Dismissed.
                if (actionLabel != null) {
                    TextButton(
                        onClick = { data.performAction() },
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(text = actionLabel, color = iconTint)
                    }
                } else {
                    TextButton(
                        onClick = { data.dismiss() },
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(text = cartStrings.dismissLabel)
                    }
                }
            }
        }
    }
}

// ── App 定制 Snackbar 语义化显示 ──

suspend fun SnackbarHostState.showSnackbar(
    message: String,
    tone: SnackbarTone
): SnackbarResult {
    // Calls the member overload that takes SnackbarVisuals, with no action label and a short
    // duration. The caller suspends until the snackbar times out or is dismissed, and in either
    // case gets Dismissed.
    return showSnackbar(
        AppSnackbarVisuals(
            message = message,
            tone = tone,
            actionLabel = null,
            duration = SnackbarDuration.Short
        )
    )
}
