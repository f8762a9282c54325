/*
 * Renders a card that shows a generated export link, with one button that copies it to the
 * clipboard and one that saves it to a file. The content is an operator invoke with a ColumnScope
 * receiver, so a caller runs it as card content from inside a column scope. It reads generatedUrl
 * during composition and writes a confirmation into snackMsg after copying. Saving is handed to
 * ExportSaver, and its isSaving flag, together with isGenerating, decides whether the save button
 * can be pressed.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.component.ExportSaver
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Holds state objects shared with the caller: the card reads generatedUrl and isGenerating and
 * writes snackMsg, so updates the caller makes to these states recompose this card.
 */
class ExportLinkCardContent (
    private val s: TextProvider,
    private val generatedUrl: MutableState<String>,
    private val exportSaver: ExportSaver,
    private val context: Context,
    private val generatedOwnerId: MutableIntState,
    private val snackMsg: MutableState<String>,
    private val isGenerating: MutableState<Boolean>
) {
    /**
     * Because of the ColumnScope receiver, this can only be called from code that is already
     * running in a column scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The inner Column pads the card by 16dp on every side and stacks the header row, link
        // box, buttons and hint from top to bottom.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, so contentDescription is null and accessibility services
                // skip it.
                Icon(
                    painterResource(R.drawable.cloudtransfer),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ThemeColors.Primary
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = s.text147(),
                    color = ThemeColors.Primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(10.dp))
            // 链接显示区
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.CardBackground)
                    .border(1.dp, ThemeColors.Primary.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                // Shows the raw URL at 11sp and cuts long links to five lines with an ellipsis,
                // which keeps the box height bounded. Because generatedUrl.value is read here, the
                // box recomposes whenever a new link is set.
                Text(
                    generatedUrl.value,
                    color = FormConstants.LinkTextColor,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
            }

            Spacer(Modifier.height(12.dp))

            // 操作按钮
            Row(Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Both buttons use weight(1f), so they split the row width evenly around the 10dp
                // gap. The copy button puts the current URL on the system clipboard as plain text
                // labelled "url" and then sets snackMsg to the copied message. It has no enabled
                // condition, so it stays pressable while a link is being generated or a save is
                // running.
                OutlinedButton(
                    onClick = {
                        // Copy the generated link to the clipboard
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("url", generatedUrl.value))
                        snackMsg.value = s.linkCopied()
                    },
                    modifier = Modifier.weight(1f).height(42.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = ThemeColors.Primary),
                    border = BorderStroke(1.dp, ThemeColors.Primary)
                ) { Text(s.text147(), fontSize = 14.sp) }
                // exportSaver.save is passed directly as the click handler. The button is disabled
                // while a save is in progress or a link is still being generated, so a second tap
                // cannot start another save while one is running.
                Button(
                    onClick = exportSaver.save,
                    modifier = Modifier.weight(1f).height(42.dp),
                    enabled = !exportSaver.isSaving && !isGenerating.value,
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary)
                ) {
                    Text(s.saveToFile(), fontSize = 14.sp)
                }
            }
            Spacer(Modifier.height(8.dp))
            // Unlike the other labels, this hint is a literal in the code rather than text fetched
            // from s.
            Text(
                "复制的链接需在浏览器登录同一账号，过期后请重新生成。",
                color = ThemeColors.TextHint,
                fontSize = 11.sp
            )
        }
    }
}
