package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * 单行标题文案，超长时以省略号截断。
 */
internal class TradeTitleText(
	private val text: TextProvider
) : @Composable () -> Unit {
	/**
	 * maxLines = 1 with Ellipsis keeps the title on a single line whatever its length. Without
	 * them, long titles wrap or get cut with no marker.
	 */
	@Composable
	override fun invoke() {
		Text(
			text = text.tradeTitle,
			modifier = Modifier.padding(12.dp),
			color = ThemeColors.primaryText,
			fontSize = 13.sp,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1
		)
	}
}
