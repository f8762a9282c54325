/*
 * Draws a titled section of tappable tag chips from fungusTags, placed in one row or split across
 * two. Each chip is a rounded Surface tinted with its tag color at 12% alpha. A click hands the
 * view model, the tag label and the history store to a new SearchTagAction.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.data.local.SearchHistoryStore
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun FungusHistoryContent(
    textProvider: TextProvider,
    viewModel: FungusSearchViewModel,
    historyStore: SearchHistoryStore
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Text(
            text = textProvider.tagSectionTitle(),
            color = ThemeColors.SectionTitle,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Tags per row: more than 7 tags are split into two rows
        val rowCount = if (fungusTags.size > 7) (fungusTags.size + 1) / 2 else fungusTags.size
        // Each chunk of rowCount tags becomes one full-width Row, with 8 dp between rows and 8 dp
        // between chips.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With 9 tags, rowCount is (9 + 1) / 2 = 5, so chunked gives rows of 5 and 4. With 7
            // tags, rowCount is 7 and one row holds all of them.
            for (row in fungusTags.chunked(rowCount)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each element of fungusTags is destructured into a label and a color.
                    for ((label, color) in row) {
                        // The clip and the Surface use the same 18 dp rounded shape, so the click
                        // ripple stays inside the chip's outline.
                        Surface(
                            modifier = Modifier
                                .clip(RoundedCornerShape(18.dp))
                                .clickable(onClick = SearchTagAction(viewModel, label, historyStore)),
                            shape = RoundedCornerShape(18.dp),
                            color = color.copy(alpha = 0.12f)
                        ) {
                            // tagChipContent returns a composable lambda, and the trailing ()
                            // calls it at once inside the Surface.
                            tagChipContent(color = color, tag = label)()
                        }
                    }
                }
            }
        }
    }
}
