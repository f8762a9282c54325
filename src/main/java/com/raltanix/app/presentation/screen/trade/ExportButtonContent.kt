/*
 * Fills a row-scoped button with a 16dp download icon, a 4dp gap and a label that shows one of two
 * fixed strings depending on exportSaver.isSaving.
 */
package com.raltanix.app.presentation.screen.trade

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
import com.raltanix.app.R
import com.raltanix.app.presentation.component.ExportSaver

@Composable
internal fun RowScope.ExportButtonContent(exportSaver: ExportSaver) {
    // The icon has no content description, so the label text is what describes the button.
    Icon(painterResource(R.drawable.ic_download), null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text(if (exportSaver.isSaving) "保存中…" else "保存文件", fontSize = 13.sp, fontWeight = FontWeight.Medium)
}
