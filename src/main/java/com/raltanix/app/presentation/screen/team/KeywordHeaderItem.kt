/*
 * Draws the list's empty state as a padded, centred box holding an icon and one line of text,
 * picking the text from the string provider by whether the captured search keyword has any
 * non-blank content. It runs as a lazy-list item body, so recomposition calls invoke with a change
 * mask and it may skip the whole group.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3
import util.ComposeHelpers

/**
 * Empty-state item: an icon above a message that depends on whether a search keyword is set.
 */
class KeywordHeaderItem(
    private val `$s`: TextProvider,
    private val `$searchKeyword`: String,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Only the mask bits selected by 0x51 decide skipping: i = 16 gives 16 and skips while the
     * composer is skipping, while i = 17 gives 17 and recomposes the content.
     */
    override fun invoke(boxScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when nothing this item reads has changed.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier.Companion
            val modifier = companion.fillMaxWidth().padding(horizontal = 16.dp, vertical = 40.dp)
            val contentAlignment = Alignment.Center
            val keyword = `$searchKeyword`
            val strings = `$s`

            // Box centred in the item
            ComposeHelpers.emit(composer) {
                Box(modifier, contentAlignment) {
                    Column(companion, Arrangement.Top, Alignment.CenterHorizontally) {
                        Text("\ud83c\udf44", fontSize = 40.sp)
                        Spacer(companion.height(8.dp))
                        // A keyword of only spaces counts as blank, so it shows the empty-list
                        // text rather than the no-results text.
                        val text = if (!keyword.isBlank()) strings.noSearchResults() else strings.emptyListText()
                        Text(text, color = ThemeColors.labelColor, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}
