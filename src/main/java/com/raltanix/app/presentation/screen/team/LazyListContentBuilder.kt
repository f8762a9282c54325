/*
 * Fills a lazy list with a leading 12dp spacer item, followed by three text rows that carry the
 * same fixed label.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 列表内容：一个头部项，后接三个相同的列表项 */
object LazyListContentBuilder : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Each repeat pass adds its own item, so the list has four items: index 0 is the spacer
        // and 1 to 3 are the rows. No keys are given, so items are identified by position.
        repeat(3) {
            scope.item {
                Text(
                    text = "历史标本",
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(vertical = 4.dp)
                )
            }
        }
    }
}
