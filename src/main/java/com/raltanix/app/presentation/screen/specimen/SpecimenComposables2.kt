/*
 * Holds fixed-text composable lambdas for the specimen screens: 12 sp labels and hints for the
 * Chinese-name, Latin-name and notes fields, plus cancel and confirm-delete button texts and a
 * delete-confirmation title. The button lambdas take a RowScope receiver, and the others take
 * none.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

internal val chineseNameLabel: @Composable () -> Unit =
        { Text("正确的中文名", fontSize = 12.sp) }

internal val speciesNameHint: @Composable () -> Unit =
        { Text("请输入正确的物种中文名", fontSize = 12.sp) }

internal val latinNameLabel: @Composable () -> Unit =
        { Text("正确的拉丁学名", fontSize = 12.sp) }

internal val latinNameHint: @Composable () -> Unit =
        { Text("请输入正确的拉丁学名", fontSize = 12.sp) }

internal val otherNotesLabel: @Composable () -> Unit =
        { Text("其它补充说明", fontSize = 12.sp) }

internal val correctionInfoHint: @Composable () -> Unit =
        { Text("其它需要纠正的信息...", fontSize = 12.sp) }

/**
 * The RowScope receiver lets this be passed straight as a button's content slot.
 */
internal val cancelButton: @Composable RowScope.() -> Unit =
        { Text("取消", color = ThemeColors.CancelText) }

/**
 * Bold text in the destructive theme colour sets this button apart from the plain cancel text
 * beside it.
 */
internal val confirmDeleteButton: @Composable RowScope.() -> Unit =
        { Text("确认删除", color = ThemeColors.DestructiveText, fontWeight = FontWeight.Bold) }

/**
 * Same text and colour as cancelButton, declared as its own value.
 */
internal val cancelDialogButton: @Composable RowScope.() -> Unit =
        { Text("取消", color = ThemeColors.CancelText) }

/**
 * Uses the dialog title colour in bold, with no fixed font size.
 */
internal val deleteConfirmText: @Composable () -> Unit =
        { Text("确认删除标本？", color = ThemeColors.DialogTitle, fontWeight = FontWeight.Bold) }
