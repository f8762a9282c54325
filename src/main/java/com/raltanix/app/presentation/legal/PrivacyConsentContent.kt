/*
 * Renders the body of a consent dialog as one scrollable column: title, explanatory text, two
 * document links, an agreement checkbox row and a pair of action buttons. The caller owns the
 * agreed MutableState. The checkbox row writes it, and AgreeButton reads it to decide whether it
 * is enabled, so agreeing is possible only after the box is ticked. Link taps and both buttons
 * just forward to the caller's callbacks. stackActions chooses between stacked and side-by-side
 * buttons.
 */
package com.raltanix.app.presentation.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * 弹窗正文：标题、说明、文档链接、复选框与按钮；stackActions 为 true 时按钮纵向堆叠。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PrivacyConsentContent(
    titleStyle: TextStyle,
    bodyStyle: TextStyle,
    stackActions: Boolean,
    onOpenDocument: (String) -> Unit,
    buttonStyle: TextStyle,
    agreed: androidx.compose.runtime.MutableState<Boolean>,
    onDecline: () -> Unit,
    onAgree: () -> Unit,
) {
    // verticalScroll comes before padding, so the 20dp padding lies inside the scrolled content
    // and scrolls with it. This lets the full text be reached when the dialog is shorter than its
    // content, for example on small screens or with large fonts.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("用户协议与隐私政策", color = ThemeColors.TextPrimary, style = titleStyle)
        Spacer(Modifier.height(12.dp))
        Text(
            "菌树用于标本的采集、整理和管理。使用相关功能时，我们会按需申请位置、相机、照片及麦克风权限。\n\n" +
                "采集坐标和照片用于您的标本记录，仅在您授权的范围内共享。",
            color = ThemeColors.TextSecondary,
            style = bodyStyle,
        )
        Spacer(Modifier.height(4.dp))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.Top) {
            // The displayed label string itself is passed to onOpenDocument. The caller must
            // therefore match on these exact strings, and renaming a label changes what it
            // receives.
            for (doc in listOf("用户协议", "隐私政策")) {
                // PaddingValues(vertical = 8.dp) leaves horizontal padding at zero, so the link
                // text lines up with the left edge of the body text. heightIn keeps each link at
                // least 48dp tall for touch.
                TextButton(
                    onClick = { onOpenDocument(doc) },
                    modifier = Modifier.heightIn(min = 48.dp),
                    contentPadding = PaddingValues(vertical = 8.dp),
                ) { Text(doc, color = ThemeColors.Link, style = buttonStyle) }
            }
        }
        Spacer(Modifier.height(4.dp))
        // The whole row is toggleable with Role.Checkbox, so tapping the label text also flips
        // agreed. Accessibility services announce the row as a single checkbox.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .toggleable(
                    value = agreed.value,
                    enabled = true,
                    role = Role.Checkbox,
                    onValueChange = { agreed.value = it },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onCheckedChange set to null, the Checkbox only displays agreed.value. The row's
            // toggleable is then the single click handler, so one tap cannot toggle the value
            // twice.
            Checkbox(
                checked = agreed.value,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkedColor = ThemeColors.Primary),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                "我已阅读并同意以上条款",
                color = ThemeColors.TextPrimary,
                style = bodyStyle,
            )
        }
        Spacer(Modifier.height(16.dp))
        // When stacked, Agree comes first and each button fills the width. Side by side, Decline
        // sits on the left and Agree on the right.
        if (stackActions) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AgreeButton(onAgree, agreed, buttonStyle, Modifier.fillMaxWidth())
                DisagreeButton(onDecline, buttonStyle, Modifier.fillMaxWidth())
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons use weight(1f), so they split the row width equally after the 12dp
                // gap.
                DisagreeButton(onDecline, buttonStyle, Modifier.weight(1f))
                AgreeButton(onAgree, agreed, buttonStyle, Modifier.weight(1f))
            }
        }
    }
}

/** 不同意按钮 */
@Composable
private fun DisagreeButton(onDecline: () -> Unit, textStyle: TextStyle, modifier: Modifier = Modifier) {
    Button(
        onClick = onDecline,
        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.SHADOW),
        modifier = modifier,
    ) {
        Text("不同意并退出", color = ThemeColors.ACCENT, style = textStyle)
    }
}

/** 同意按钮 */
@Composable
private fun AgreeButton(onAgree: () -> Unit, agreed: androidx.compose.runtime.MutableState<Boolean>, textStyle: TextStyle, modifier: Modifier = Modifier) {
    // Because agreed.value is read during composition, toggling the checkbox recomposes this
    // button and enables or disables it without any extra wiring.
    Button(
        onClick = onAgree,
        enabled = agreed.value,
        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.SHADOW),
        modifier = modifier,
    ) { Text("同意并继续", color = ThemeColors.ACCENT, style = textStyle) }
}
