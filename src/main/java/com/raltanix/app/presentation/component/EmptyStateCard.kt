package com.raltanix.app.presentation.component

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Only title is required. The action button appears only when both actionText and onActionClick
 * are non-null.
 */
@Composable
fun showEmptyState(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    description: String? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null
) {
    // With no icon from the caller, the app's default empty-state drawable is used.
    val iconPainter: Painter = icon ?: painterResource(id = R.drawable.ic_empty_state)
    // Fills the available space and centers its children, with 32dp padding on every side.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 插画图标
        Image(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )

        // 标题
        Spacer(modifier = Modifier.height(24.dp))
        // Longer titles stop at two lines and end in an ellipsis.
        Text(
            text = title,
            color = ThemeColors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // 描述
        if (description != null) {
            // The spacer sits inside the branch, so a null description leaves no gap.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description,
                color = ThemeColors.TextSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }

        // 操作按钮
        if (actionText != null && onActionClick != null) {
            // A label without a handler, or a handler without a label, shows no button.
            Spacer(modifier = Modifier.height(24.dp))
            // Spans the full width inside the 32dp padding, at a fixed 48dp height.
            Button(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.Primary
                ),
                content = {
                    Text(
                        text = actionText,
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            )
        }
    }
}
