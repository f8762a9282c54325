/*
 * Holds ready-made Compose slots for the specimen screen's dialogs. The RowScope lambdas fit
 * button content and the plain lambdas fit a dialog title or body. The discard pair asks whether
 * to drop changes and warns that unsaved edits are lost on going back.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

internal object SpecimenDialogButtons {
    /**
     * Uses default Text styling, unlike the discard and continue labels, which set their own
     * colour and size.
     */
    val retryLabel: @Composable RowScope.() -> Unit = { Text("重试") }

    val discardEditLabel: @Composable RowScope.() -> Unit = {
        Text("放弃修改", color = ThemeColors.danger, fontSize = 14.sp)
    }

    val continueEditLabel: @Composable RowScope.() -> Unit = {
        Text("继续编辑", color = ThemeColors.textSecondary, fontSize = 14.sp)
    }

    val discardQuestionText: @Composable () -> Unit = {
        Text(
            text = "放弃修改？",
            color = ThemeColors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
    }

    val discardWarningText: @Composable () -> Unit = {
        Text(
            text = "当前修改尚未保存，返回将丢失这些改动。",
            color = ThemeColors.textSecondary,
            fontSize = 14.sp
        )
    }

    val replacePhotoLabel: @Composable RowScope.() -> Unit = { Text("替换这张待传照片") }

    val refreshUploadLabel: @Composable RowScope.() -> Unit = { Text("刷新上传状态") }
}
