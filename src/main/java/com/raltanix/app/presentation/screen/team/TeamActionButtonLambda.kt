/*
 * Supplies row content for a team action button: an 18dp icon, a 6dp gap, then a semibold label
 * read from the captured TeamScreenState on each composition.
 */
package com.raltanix.app.presentation.screen.team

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
import androidx.compose.ui.unit.dp
import app.text.TeamScreenState

/**
 * 操作按钮内容：图标 + 间距 + 加粗标签，标签取自捕获的状态。
 */
class TeamActionButtonLambda(
    private val viewModel: TeamScreenState
) {
    /**
     * Declaring invoke as a RowScope extension lets an instance fill any RowScope content slot,
     * such as a Material Button's.
     */
    @Composable
    operator fun RowScope.invoke() {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce only the label.
        Icon(
            painter = painterResource(2131165297),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = viewModel.getActionLabel(),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
