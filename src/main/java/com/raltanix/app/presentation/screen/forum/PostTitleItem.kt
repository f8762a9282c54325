/*
 * Adds one lazy-list item holding an 8 dp spacer and a full-width box that centers the 14 sp text
 * from s.text315().
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal fun LazyListScope.PostTitleItem(s: TextProvider) {
    item {
        Spacer(modifier = Modifier.height(8.dp))
        // Padding comes after background, so the colored area includes the 32 dp above and below
        // the text. The box is therefore the text height plus 64 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.CardBackground)
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = s.text315(),
                color = authorNameColor,
                fontSize = 14.sp
            )
        }
    }
}
