/*
 * Composable content for a RowScope button slot that shows either a small spinner or a text label,
 * chosen by a Boolean state. Because isJoining is a MutableState read during composition, writing
 * a new value to it recomposes this content and swaps the branch.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

internal class JoinButtonContent(
    val isJoining: MutableState<Boolean>,
    val s: TextProvider
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (isJoining.value) {
            // The spinner is 18.dp with a 2.dp stroke and uses the same buttonText colour as the
            // label, so the button keeps one foreground colour while busy.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = ThemeColors.buttonText,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = s.text149,
                color = ThemeColors.buttonText,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
