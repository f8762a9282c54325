/*
 * Supplies the trade screen title two ways: a plain composable call, and a class whose instance is
 * itself a composable lambda rendering the same provider text with padding and theme styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun TradeTitleText(s: TextProvider) {
    Text(text = s.tradeTitle())
}

/**
 * 单行标题文案，超长时以省略号截断。
 */
internal class StyledTradeTitleText(
	private val text: TextProvider
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Text(
			text = text.tradeTitle(),
			modifier = Modifier.padding(12.dp),
			color = ThemeColors.primaryText,
			fontSize = 13.sp,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1
		)
	}
}
