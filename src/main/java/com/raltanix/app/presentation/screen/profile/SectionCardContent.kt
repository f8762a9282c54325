/*
 * Lays out one guide section as a card body: a title row led by a coloured accent bar, then an
 * optional highlighted note, a bulleted list built from the newline-separated items text, and a
 * list of label and value records split by dividers. Each of the three lower blocks is drawn only
 * when it has content, and each opens with its own 10 dp spacer, so gaps appear only between
 * blocks that exist. Everything is read from the GuideSection argument; nothing is remembered
 * between recompositions.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.titleColor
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun ColumnScope.SectionCardContent(section: GuideSection) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Accent bar in front of the section title
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(20.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(titleColor)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = section.title,
                color = titleColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Copying note to a local lets the null check narrow it to a non-null String for the Text
        // below.
        val optN = section.note
        if (optN != null) {
            val n = optN
            Spacer(Modifier.height(10.dp))
            Text(
                text = n,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(ThemeColors.NoteBackground)
                    .padding(horizontal = 10.dp, vertical = 7.dp),
                color = ThemeColors.NoteText,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        // isNotBlank skips the list when items is empty or only whitespace; otherwise the text is
        // split on \n, so "a\nb" gives two bullet rows, while "a\n\nb" or a trailing newline also
        // yields a bullet with empty text.
        if (section.items.isNotBlank()) {
            Spacer(Modifier.height(10.dp))
            section.items
                .split("\n")
                .forEach { it ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp)
                    ) {
                        Text(
                            text = "•",
                            modifier = Modifier.padding(
                                top = 1.dp,
                                end = 6.dp
                            ),
                            color = titleColor,
                            fontSize = 13.sp
                        )
                        // weight(1f) gives the item text all width left after the bullet, so a
                        // long item wraps within its own column instead of under the bullet.
                        Text(
                            text = it,
                            modifier = Modifier.weight(1f),
                            color = ThemeColors.ItemText,
                            fontSize = 13.sp,
                            lineHeight = 21.sp
                        )
                    }
                }
        }

        // Each record is destructured into label and value; index counts records already drawn, so
        // a divider goes only between records, for example three records give two dividers.
        if (section.records.isNotEmpty()) {
            Spacer(Modifier.height(10.dp))
            var index = 0
            for (pair in section.records) {
                val (label, value) = pair

                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 6.dp),
                        color = ThemeColors.DividerColor
                    )
                }

                Text(
                    text = label,
                    color = titleColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(3.dp))
                Text(
                    text = value,
                    color = ThemeColors.RecordValueText,
                    fontSize = 12.sp,
                    lineHeight = 20.sp
                )
                // index must advance after every record; without it index stays 0 and no divider
                // is ever drawn.
                index++
            }
        }
    }
}
