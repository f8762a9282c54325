/*
 * Returns a RowScope slot lambda that shows the action label in the theme label colour at 14sp;
 * the RowScope argument is not used.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.labelColor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

/**
 * The label string is read from the TextProvider each time the lambda runs.
 */
fun ActionButtonLabel(
    texts: TextProvider
): @Composable (RowScope) -> Unit = {
    val s = texts.actionLabel()
    Text(
        text = s,
        color = labelColor,
        fontSize = 14.sp,
    )
}
