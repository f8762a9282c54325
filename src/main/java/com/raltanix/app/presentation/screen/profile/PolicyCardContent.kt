/*
 * Draws a policy card's contents through a composable that takes a ColumnScope: a padded,
 * full-width column holding a semibold title, an 8dp gap and the body text. Both strings are read
 * from the TextProvider each time the content composes.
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

internal class PolicyCardContent(
    private val s: TextProvider,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // The 20dp padding sits inside the full width, so the text is inset from every edge of the
        // card it is placed in.
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(text = s.policyCardTitle(), color = ThemeColors.cardTitle, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(8.dp))
            // A 20sp line height on 13sp text spreads out the lines of a multi-line body.
            Text(text = s.policyCardBody(), color = ThemeColors.bodyText, fontSize = 13.sp, lineHeight = 20.sp)
        }
    }
}
