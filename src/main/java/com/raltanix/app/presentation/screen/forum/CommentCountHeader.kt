/*
 * Draws the header above a forum comment list: an 8dp spacer, then a full-width row on the header
 * background holding a narrow rounded mark and a bold label with the comment count. The count is
 * read from the shared MutableState during composition, so replacing that list makes the header
 * recompose with the new size.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.ForumComment
import app.text.TextProvider

/**
 * Only the size of the comments list is read here, and s supplies the label text.
 */
class CommentCountHeader(
    private val comments: MutableState<List<ForumComment>>,
    private val s: TextProvider
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.headerBackground)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Small vertical mark in front of the title
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(2))
                    .background(sectionMarkColor)
            )
            // Keeps 8dp between the 4dp mark and the label text.
            Spacer(modifier = Modifier.width(8.dp))
            // With three comments the text is the commentsLabel() result followed by " (3)", and
            // an empty list shows " (0)".
            Text(
                text = "${s.commentsLabel()} (${comments.value.size})",
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
