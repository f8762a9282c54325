/*
 * Draws a filled Material 3 button that calls onAgree when clicked. Its enabled flag follows a
 * shared MutableState<Boolean>, so it stays greyed out and ignores clicks until something else
 * sets that state to true.
 */
package com.raltanix.app.presentation.legal

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

internal class AgreeButton(
    private val onAgree: () -> Unit,
    private val agreed: MutableState<Boolean>,
    private val buttonStyle: TextStyle
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Reading agreed.value during composition subscribes to the state, so setting it to true
        // recomposes this button enabled without creating a new instance.
        val enabled = agreed.value
        val buttonShape = RoundedCornerShape(10.dp)
        val colors = ButtonDefaults.buttonColors(
            containerColor = ThemeColors.Primary,
            contentColor = ThemeColors.OnPrimary,
            disabledContainerColor = ThemeColors.DisabledContainer,
            disabledContentColor = ThemeColors.TextSecondary
        )
        // The 48 dp minimum height keeps the touch target usable. softWrap = false with maxLines =
        // 1 keeps the caption on a single line even when the width is tight.
        Button(
            onClick = { onAgree() },
            modifier = modifier.heightIn(min = 48.dp),
            enabled = enabled,
            shape = buttonShape,
            colors = colors,
            content = {
                Text(
                    text = "同意并继续",
                    softWrap = false,
                    maxLines = 1,
                    style = buttonStyle
                )
            }
        )
    }
}
