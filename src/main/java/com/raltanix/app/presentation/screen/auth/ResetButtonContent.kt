/*
 * Fills a button row from isSubmitting. The reset click handler sets it to true before launching
 * the request, and the request coroutine sets it back to false in its finally block, so the label
 * returns after success or failure.
 */
package com.raltanix.app.presentation.screen.auth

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
import app.text.LocalStrings

/** Button content: a spinner while submitting, otherwise the label. */
@Composable
fun RowScope.resetButtonContent(isSubmitting: MutableState<Boolean>) {
    // Reading .value here subscribes this composable, so any write to isSubmitting recomposes the
    // row.
    if (isSubmitting.value) {
        // A 22.dp spinner with a 2.dp stroke takes the label's place in the same button colour.
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = ThemeColors.ButtonContentColor,
            strokeWidth = 2.dp
        )
    } else {
        // The label comes from LocalStrings.current, so it follows whatever string set the
        // composition provides.
        Text(
            text = LocalStrings.current.resetPasswordButton,
            color = ThemeColors.ButtonContentColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp
        )
    }
}
