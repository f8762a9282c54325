/*
 * Supplies the content lambda for a primary button row. It draws a 20dp add icon, an 8dp gap, and
 * then the primary action label on a single line, with icon and label both tinted with the
 * on-button theme colour.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * 在主按钮行内渲染图标 + 标签文案。
 */
internal class TradeButtonContent(
	private val text: TextProvider
) : @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(rowScope: RowScope) {
		// contentDescription is null, so the icon is treated as decorative and accessibility
		// services read only the label beside it.
		Icon(
			painter = painterResource(R.drawable.ic_add),
			contentDescription = null,
			modifier = Modifier.size(20.dp),
			tint = ThemeColors.onButton
		)
		Spacer(modifier = Modifier.width(8.dp))
		// maxLines = 1 with Ellipsis truncates a long localized label instead of wrapping it and
		// making the row taller.
		Text(
			text = text.primaryActionLabel,
			color = ThemeColors.onButton,
			fontSize = 15.sp,
			fontWeight = FontWeight.SemiBold,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1
		)
	}
}
