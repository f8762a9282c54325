/*
 * Builds an outlined button's content as a reusable row composable: an edit icon followed by a
 * label, both tinted in the primary colour.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class OutlinedButtonContentLambda(private val s: TextProvider) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // contentDescription is null, so accessibility services announce only the label text that
        // follows.
        androidx.compose.material3.Icon(
            painter = androidx.compose.ui.res.painterResource(id = R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = ThemeColors.Primary
        )
        // A 3 dp gap separates the 14 dp icon from the 12 sp label.
        Spacer(modifier = Modifier.width(3.dp))
        Text(text = s.outlinedButtonLabel(), color = ThemeColors.Primary, fontSize = 12.sp)
    }
}
