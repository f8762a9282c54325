/*
 * Returns a column-slot lambda that draws a padded, full-width column with a 16sp semibold title,
 * then a body text and a note. The body and the note share the same colour, size and line height.
 * The ColumnScope argument is not used, and all three strings come from the TextProvider each time
 * the lambda runs.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

fun UserInfoCardContent2(
    texts: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        val s = texts.userInfoTitle()
        Text(
            text = s,
            color = ThemeColors.titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The 12dp gap after the title is wider than the 8dp gap between the body and the note, so
        // the two texts read as one block.
        Spacer(Modifier.height(12.dp))
        val s2 = texts.userInfoText()
        Text(
            text = s2,
            color = ThemeColors.subtitleColor,
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.height(8.dp))
        // Styled exactly like the body text; change both together to keep them matching.
        Text(
            text = texts.userInfoNote(),
            color = ThemeColors.subtitleColor,
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
    }
}
