/*
 * Returns a composable card body with a description section and a notes section, each shown only
 * when its text is non-null and not blank. A divider sits between them only when both appear. Each
 * section is a small coloured accent bar beside a bold heading, followed by the body text, all
 * inside a padded full-width column. The lambda's ColumnScope argument is never used.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/** 展示卡片内容：描述 + 备注，带分隔线 */
internal fun notesCardContent(descText: String?, notesText: String?): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // Whitespace-only text counts as blank, so it hides the whole description section,
                // heading included.
                if (descText != null && descText!!.isNotBlank()) {
                    // 详细描述标签
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // This 4 by 18 dp bar with 2 dp rounded corners, filled with the
                        // description accent, marks the heading.
                        Box(
                            modifier = Modifier
                                .width(4.dp)
                                .height(18.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(ThemeColors.DescriptionAccent),
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("详细描述", color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.height(10.dp))
                    // 详细描述内容
                    Text(descText!!, color = ThemeColors.TextPrimary, fontSize = 14.sp, lineHeight = 22.sp)
                }
                // This repeats both visibility tests, so description "a" with notes " " shows no
                // divider because the notes are blank.
                if (descText != null && descText!!.isNotBlank() && notesText != null && notesText!!.isNotBlank()) {
                    // Equal 14 dp gaps above and below centre the divider between the two
                    // sections.
                    Spacer(Modifier.height(14.dp))
                    HorizontalDivider(color = ThemeColors.DividerColor)
                    Spacer(Modifier.height(14.dp))
                }
                // Here !isBlank is the same test as isNotBlank in the description check.
                if (notesText != null && !notesText!!.isBlank()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // This bar has the same shape as the description bar and differs only in
                        // using the notes accent colour.
                        Box(
                            modifier = Modifier
                                .width(4.dp)
                                .height(18.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(ThemeColors.NotesAccent),
                        )
                        Spacer(Modifier.width(8.dp))
                        Text("备注", color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.height(10.dp))
                    // Notes body text uses the secondary text colour, while the description body
                    // uses the primary one.
                    Text(notesText!!, color = ThemeColors.TextSecondary, fontSize = 14.sp, lineHeight = 22.sp)
                }
    }
}
