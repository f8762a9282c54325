/*
 * Draws one lazy-list row holding the provider's listHint text at 12sp in the hint color. The text
 * is centered inside a full-width box with 16dp of vertical padding. The LazyItemScope passed to
 * invoke is not read, so the row looks the same wherever it is placed.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.AppColors

class ForumListHeaderItem(private val s: TextProvider) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = s.listHint,
                color = AppColors.TextHint,
                fontSize = 12.sp,
            )
        }
    }
}
