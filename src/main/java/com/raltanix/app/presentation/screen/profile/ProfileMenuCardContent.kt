/*
 * Returns a column-slot lambda for a menu card made of a semibold title followed by four InfoRow
 * entries. Each entry pairs a fixed escaped-character label with a name and a hint taken from the
 * TextProvider. The ColumnScope argument is not used, and all strings are read again each time the
 * lambda runs.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

fun ProfileMenuCardContent(
    texts: TextProvider
): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        val s = texts.menuTitle()
        Text(
            text = s,
            color = ThemeColors.titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The gap below the title is 12dp, a little wider than the 10dp gaps between the rows.
        Spacer(Modifier.height(12.dp))
        // The label is a literal string written as UTF-16 escape pairs, so it does not change with
        // the TextProvider's wording.
        InfoRow(
            label = "\uD83D\uDCF7",
            value = texts.cameraLabel(),
            extra = texts.cameraHint(),
        )
        Spacer(Modifier.height(10.dp))
        InfoRow(
            label = "\uD83D\uDCDA",
            value = texts.bookLabel(),
            extra = texts.bookHint(),
        )
        Spacer(Modifier.height(10.dp))
        InfoRow(
            label = "\uD83D\uDD04",
            value = texts.syncLabel(),
            extra = texts.syncHint(),
        )
        // The last row has no spacer after it, so the column ends at the 20dp padding.
        Spacer(Modifier.height(10.dp))
        InfoRow(
            label = "\uD83D\uDC65",
            value = texts.groupLabel(),
            extra = texts.groupHint(),
        )
    }
}
