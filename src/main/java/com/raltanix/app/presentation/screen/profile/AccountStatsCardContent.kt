/*
 * Returns a column-slot lambda that draws a padded, full-width column with a semibold
 * account-statistics title and a hint-coloured description below it. The ColumnScope argument is
 * not used, and both strings come from the TextProvider each time the lambda runs.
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
 * Same layout and sizes as the account-details card; only the two TextProvider calls differ, so a
 * style change has to be made in both.
 */
fun AccountStatsCardContent(
    texts: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        val s = texts.accountStatsTitle()
        Text(
            text = s,
            color = ThemeColors.titleColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(8.dp))
        // Drawn at 13sp with a 20sp line height so that multi-line text stays easy to read.
        val s2 = texts.accountStatsDescription()
        Text(
            text = s2,
            color = ThemeColors.hintColor,
            fontSize = 13.sp,
            lineHeight = 20.sp,
        )
    }
}
