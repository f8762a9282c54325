/*
 * Lazy-list item that shows the shared success message in a rounded banner with an accent colour;
 * the text comes from mutable state, so it follows later writes.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.raltanix.app.presentation.theme.ThemeColors

class SuccessMessageItem(
    private val successMsg: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Modifier order matters here: the outer padding leaves a margin outside the banner, clip
        // and background then paint the rounded accent shape, and the inner 12dp padding insets
        // the text inside that shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeColors.accent)
                .padding(12.dp)
        ) {
            Text(
                text = successMsg.value,
                color = ThemeColors.onAccent,
                fontSize = 14.sp
            )
        }
    }
}
