/*
 * Fills a button row with one of two things. While isSubmitting is true it shows an 18 dp accent
 * spinner; otherwise it shows the s.text143() label. The caller controls which appears by setting
 * that flag.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun RowScope.SubmitButtonContent(
    isSubmitting: MutableState<Boolean>,
    title: MutableState<String>,
    s: TextProvider
) {
    if (isSubmitting.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = ThemeColors.Accent,
            strokeWidth = 2.dp
        )
    } else {
        Text(
            text = s.text143(),
            color = if (title.value.isBlank()) ThemeColors.TextSecondary else ThemeColors.Accent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
