/*
 * Builds a padded tips block: a pinned title line followed by three bulleted tip lines from the
 * text provider. The title uses primary colour at 13 sp, and the tips use secondary colour at 12
 * sp.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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

@Composable
private fun TeamInfoList(
    s: TextProvider
): @Composable (() -> Unit) = {
    Column(Modifier.padding(14.dp)) {
        Text("📌 ${s.tipsTitle()}", color = ThemeColors.TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.Normal)
        Spacer(Modifier.height(6.dp))
        // The tips render in the fixed order first, second, third, each with 2 dp of top padding.
        for (line in listOf(s.tipFirst(), s.tipSecond(), s.tipThird())) {
            Text("• $line", modifier = Modifier.padding(top = 2.dp), color = ThemeColors.TextSecondary, fontSize = 12.sp)
        }
    }
}
