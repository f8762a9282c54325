/*
 * Draws the inner content of the export button and switches on the shared isGenerating flag. While
 * a file is being generated it shows a small spinner with the provider's generating label;
 * otherwise it shows the export icon with a fixed label. ExportClickAction sets the flag before it
 * launches generation, and this composable only reads it.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class ExportButtonContent(
    val textProvider: TextProvider,
    val isGenerating: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading the flag during composition makes the content swap as soon as the flag flips.
        if (isGenerating.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ThemeColors.spinner,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(10.dp))
            Text(textProvider.generatingText(), fontWeight = FontWeight.SemiBold)
        } else {
            // A null contentDescription makes accessibility services skip the icon, and the text
            // beside it carries the label.
            Icon(
                painter = painterResource(R.drawable.ic_export), // 此处导出按钮前的文件图标
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text("生成文件", fontWeight = FontWeight.SemiBold)
        }
    }
}
