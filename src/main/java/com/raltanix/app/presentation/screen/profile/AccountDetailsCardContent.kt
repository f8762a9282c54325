/*
 * Builds a slot lambda for a column-scoped container that draws a padded, full-width column with a
 * semibold title over a smaller, hint-coloured description. The lambda ignores the ColumnScope it
 * receives and nests its own Column. Both strings are read from the TextProvider inside the lambda
 * body, so they are fetched again each time the lambda runs.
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

/**
 * Returns the content instead of being a composable itself, so a caller can pass the result
 * straight into a card slot that expects a ColumnScope lambda.
 */
fun AccountDetailsCardContent(
    texts: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        val s = texts.accountDetailsTitle()
        Text(
            text = s,
            color = ThemeColors.titleColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // An 8dp gap separates the 15sp title from the 13sp description.
        Spacer(Modifier.height(8.dp))
        // A 20sp line height on 13sp text gives wrapped lines extra room between them.
        val s2 = texts.accountDetailsDescription()
        Text(
            text = s2,
            color = ThemeColors.hintColor,
            fontSize = 13.sp,
            lineHeight = 20.sp,
        )
    }
}
