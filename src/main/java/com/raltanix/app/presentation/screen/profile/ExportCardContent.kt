/*
 * Builds a composable block that draws the share-link export card: a header with an icon and a
 * title, a bordered box with the current link, copy and save buttons side by side, and a fixed
 * hint line. The caller owns every MutableState passed in. Reading generatedUrl.value,
 * isGeneratingState.value and exportSaver.isSaving while composing makes the card recompose when
 * they change. Copying goes through a CopyLinkAction built from those same holders. Saving calls
 * exportSaver.save and is enabled only when neither a save nor a link generation is in progress.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.TitleColor
import com.raltanix.app.presentation.theme.ThemeColors.LabelColor
import com.raltanix.app.presentation.screen.trade.CopyLinkAction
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.component.ExportSaver
import com.raltanix.app.presentation.theme.ThemeColors.FieldBackground
import com.raltanix.app.presentation.theme.ThemeColors.FieldBorder
import com.raltanix.app.presentation.theme.ThemeColors.TextHint
import app.text.TextProvider

/**
 * 导出卡片内容：展示分享链接预览、复制按钮与保存按钮。
 */
fun ExportCardContent(
    textProvider: TextProvider,
    generatedUrl: MutableState<String>,
    exportSaver: ExportSaver,
    context: Context,
    generatedOwnerId: MutableIntState,
    snackMsg: MutableState<String?>,
    isGeneratingState: MutableState<Boolean>,
): @Composable (ColumnScope) -> Unit = {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
    ) {
        // The header row centers the 18dp icon and the bold title vertically. The 8dp spacer keeps
        // them apart.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val tint = TitleColor
            Icon(
                painter = painterResource(R.drawable.icon_share),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = tint,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = textProvider.shareCardTitle(),
                color = TitleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(10.dp))
        // The clip comes before the background, so the fill follows the 8dp rounded corners. The
        // border uses the same shape. The padding comes last, so the text sits 12dp inside the
        // border.
        val linkBoxModifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(FieldBackground)
                .border(1.dp, FieldBorder, RoundedCornerShape(8.dp))
                .padding(12.dp)
        Box(modifier = linkBoxModifier) {
            // Reading generatedUrl.value here ties this text to the state. A long URL is cut after
            // 5 lines with an ellipsis. An empty string still leaves the padded, bordered box
            // visible.
            Text(
                text = generatedUrl.value,
                color = LabelColor,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Both buttons use weight(1f), so they split the row width equally after the 10dp gap
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The cast hands CopyLinkAction the same holder object, typed as
            // MutableState<String?>. Because it is used as onClick, the object is invoked with no
            // arguments when the button is tapped.
            val copyAction =
                CopyLinkAction(
                    @Suppress("UNCHECKED_CAST") (generatedUrl as MutableState<String?>),
                    context,
                    textProvider,
                    generatedOwnerId,
                    snackMsg,
                )
            // This one color serves as the outline button's content and border color and as the
            // save button's container color.
            val tint2 = TitleColor
            OutlinedButton(
                onClick = copyAction,
                modifier =
                    Modifier
                        .weight(1f)
                        .height(42.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = tint2),
                border = BorderStroke(1.dp, tint2),
            ) {
                Icon(
                    painter = painterResource(R.drawable.icon_copy),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = textProvider.copyLinkLabel(),
                    maxLines = 1,
                )
            }
            // Saving is blocked while a save or link generation is running
            val canSave = !exportSaver.isSaving && !isGeneratingState.value
            // The click handler is the exportSaver.save function itself, passed by reference
            // rather than called. While canSave is false, the button ignores taps.
            Button(
                onClick = exportSaver.save,
                modifier =
                    Modifier
                        .weight(1f)
                        .height(42.dp),
                enabled = canSave,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = tint2),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_download),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(6.dp))
                // The label switches to the in-progress text for as long as exportSaver.isSaving
                // is true. It is drawn in white on the TitleColor container.
                Text(
                    text = if (exportSaver.isSaving) "保存中…" else "保存文件",
                    color = Color.White,
                    maxLines = 1,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // This hint is hard-coded rather than taken from textProvider, so it does not change with
        // the other localized labels.
        Text(
            text = "保存文件可直接下载到所选位置。复制的链接需在浏览器登录同一账号，过期后请重新生成。",
            color = TextHint,
            fontSize = 11.sp,
            lineHeight = 16.sp,
        )
    }
}
