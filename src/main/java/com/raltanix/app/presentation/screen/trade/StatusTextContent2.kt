/*
 * Composable slot content that draws one small medium-weight badge label from s.text440() in the
 * status badge text colour.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class StatusTextContent2(private val s: TextProvider) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = s.text440(), 
            fontSize = 10.sp, 
            fontWeight = FontWeight.Medium,
            color = ThemeColors.StatusBadgeText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), softWrap = false, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
