/*
 * Builds the body of a card for use as a Card content lambda: one full-width row holding an
 * accent-tinted icon, a gap and the notice text from the text provider. The lambda ignores its
 * ColumnScope receiver argument, so the row is the card's only child.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun TeamCardContent3(
    s: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has a null content description, so accessibility services skip it and read only
        // the notice text.
        Icon(painterResource(R.drawable.ic_card), contentDescription = null, modifier = Modifier.size(20.dp), tint = ThemeColors.Accent)
        Spacer(Modifier.width(10.dp))
        // The text is read from the provider each time the lambda composes.
        Text(s.cardNotice(), color = ThemeColors.TextBody, fontSize = 13.sp)
    }
}
