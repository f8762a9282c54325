/*
 * Holds fixed Chinese text composables for the survey screens, stored as lambdas that callers pass
 * into button content, dialog titles and bodies, and text-field labels. The lambdas typed
 * RowScope.() -> Unit fit Row-based slots such as button content, and the plain () -> Unit ones
 * fit slots without a receiver. Each lambda is created once with the object, so callers reuse the
 * same instance.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

object SurveyComposables {

    /**
     * Unlike the other button labels, this one sets its own colour and weight, while the others
     * take the content colour of their container.
     */
    val createTextButton: @Composable (RowScope.() -> Unit) = { Text("新建", color = ThemeColors.ActionText, fontWeight = FontWeight.Medium) }

    val startFirstCollectionButton: @Composable (RowScope.() -> Unit) = { Text("开始第一次采集") }

    val deleteCollectionPointButton: @Composable (RowScope.() -> Unit) = { Text("删除采集点") }

    val cancelDialogTextButton: @Composable (RowScope.() -> Unit) = { Text("取消") }

    val deleteCollectionPointPrompt: @Composable (() -> Unit) = { Text("删除采集点？") }

    /**
     * States that only this collection's points and distance totals are removed, that specimens,
     * photos and records stay, and that the deletion can't be undone.
     */
    val deleteWarningText: @Composable (() -> Unit) = { Text("只删除这次采集的位置点和距离统计，不删除标本、照片或采集记录。此操作无法撤销。") }

    /**
     * maxLines = 1 keeps the label on one line; with no overflow given, extra text is clipped.
     */
    val endCollectionOutlinedButton: @Composable (RowScope.() -> Unit) = { Text("结束采集", maxLines = 1) }

    val startRecordingButton: @Composable (RowScope.() -> Unit) = { Text("开始记录") }

    /**
     * Three separate cancel lambdas share the same text, so editing one leaves the others
     * unchanged.
     */
    val cancelSheetTextButton: @Composable (RowScope.() -> Unit) = { Text("取消") }

    /**
     * The explicit fontSize and fontWeight override the matching fields of titleMedium, because
     * direct Text parameters take precedence over style.
     */
    val startCollectionText: @Composable (() -> Unit) = { Text("开始采集", fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.TitleText, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium) }

    val collectionNameLabel: @Composable (() -> Unit) = { Text("采集名称") }

    val remarkLabel: @Composable (() -> Unit) = { Text("备注（可选）") }

    val saveButton: @Composable (RowScope.() -> Unit) = { Text("保存") }

    val cancelTextButton: @Composable (RowScope.() -> Unit) = { Text("取消") }

    /**
     * Uses the same styling as startCollectionText; change both together to keep the two titles
     * consistent.
     */
    val editCollectionNameText: @Composable (() -> Unit) = { Text("修改采集名称", fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.TitleText, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleMedium) }

    val localCollectionNameLabel: @Composable (() -> Unit) = { Text("本机采集名称") }
}
