/*
 * Bundles a button's row content into a reusable composable object: a small spinner while a join
 * is in progress, otherwise the join label.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class JoinButtonContentLambda(
    private val isJoining: Boolean,
    private val s: TextProvider
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // isJoining is fixed when the object is built, so switching between spinner and label
        // needs a new instance created with the updated flag.
        if (isJoining) {
            // At 14 dp with a 2 dp stroke, the spinner stays close to the height of the 12 sp
            // label it replaces.
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                color = ThemeColors.OnPrimary,
                strokeWidth = 2.dp
            )
        } else {
            androidx.compose.material3.Text(
                text = s.joinButtonLabel(),
                fontSize = 12.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
        }
    }
}
