/*
 * Draws the inside of an export button: a 16dp icon, a 4dp gap, then bold 13sp text. The text is
 * chosen from exportSaver.isSaving, so the label changes while a save is under way.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.component.ExportSaver

class ExportButtonContent2(
    private val exportSaver: ExportSaver
) {
    @Composable
    operator fun invoke(p1: RowScope) {
        val painter = painterResource(2131165323)
        // A null contentDescription makes the icon decorative; the text next to it carries the
        // meaning.
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size((16).dp))
        Spacer(modifier = Modifier.width((4).dp))
        // Uses the first string while isSaving is true and the second otherwise.
        val text = if (exportSaver.isSaving) "保存中…" else "保存文件"
        Text(text = text, fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}
