/*
 * Draws an outlined Material 3 button with a 1 dp border and secondary-coloured text that calls
 * onDecline on click. Unlike AgreeButton it takes no state and passes no enabled flag, so it can
 * always be clicked.
 */
package com.raltanix.app.presentation.legal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

internal class DisagreeButton(
    private val onDecline: () -> Unit,
    private val buttonStyle: TextStyle
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        val buttonShape = RoundedCornerShape(10.dp)
        val border = BorderStroke(1.dp, ThemeColors.Outline)
        // Only the content colour is overridden, so the container keeps the outlined-button
        // default.
        val colors = ButtonDefaults.outlinedButtonColors(
            contentColor = ThemeColors.TextSecondary
        )
        // Uses the same 48 dp minimum height and 10 dp corner radius as AgreeButton, so the two
        // actions match in size and shape.
        OutlinedButton(
            onClick = { onDecline() },
            modifier = modifier.heightIn(min = 48.dp),
            shape = buttonShape,
            colors = colors,
            border = border,
            content = {
                Text(
                    text = "不同意",
                    softWrap = false,
                    maxLines = 1,
                    style = buttonStyle
                )
            }
        )
    }
}
