/*
 * Renders the body of a buy confirmation card for one wanted item, in two optional sections: the
 * summary, then the note. A section appears only when its text is non-null and not blank. The
 * divider appears only when both sections do, so an item with neither renders just an empty padded
 * column. Label strings come from the TextProvider, and colors come from the theme.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.DividerColor
import app.model.WantedItem
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.textPrimary as TextPrimaryColor
import com.raltanix.app.presentation.theme.ThemeColors.textSecondary as TextLabelColor

/**
 * @description 购买确认卡片内容：简介与备注两段，内容为空的段落不显示。
 *
 */
class BuyConfirmCardContent(
    private val wanted: WantedItem,
    private val s: TextProvider
) {

    /**
     * The composable builds its own Column with 16 dp padding. Everything is drawn inside that
     * Column, whatever the surrounding layout is.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // isNullOrBlank treats null, "" and whitespace-only text such as "   " the same way,
            // so a summary of only spaces hides both the label and the value.
            if (!wanted.summary.isNullOrBlank()) {
                Text(
                    text = s.summaryLabel(),
                    color = TextLabelColor,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = wanted.summary.orEmpty(),
                    color = TextPrimaryColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The note block does not depend on the summary. A note alone renders without a
            // divider, directly under the column padding.
            if (!wanted.note.isNullOrBlank()) {
                // 两段都有内容时用分割线隔开
                if (!wanted.summary.isNullOrBlank()) {
                    // The 12 dp vertical padding gives the divider equal spacing above the summary
                    // and below into the note row.
                    Divider(
                        modifier = Modifier.padding(vertical = 12.dp),
                        color = DividerColor
                    )
                }
                // With height IntrinsicSize.Min, the row is as tall as its text column needs. The
                // accent bar's fillMaxHeight then matches the label plus note height instead of
                // stretching without bound.
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    // This draws a 3 dp accent bar with 2 dp rounded corners, stretched to the row
                    // height, which marks the note off from the summary.
                    Box(
                        modifier = Modifier
                            .width(3.dp)
                            .fillMaxHeight()
                            .background(AccentColor, RoundedCornerShape(2.dp))
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Column {
                        Text(
                            text = s.noteLabel(),
                            color = AccentColor,
                            fontSize = 12.sp
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // A 20 sp line height on 13 sp text gives a multi-line note extra spacing
                        // between lines.
                        Text(
                            text = wanted.note,
                            color = TextPrimaryColor,
                            fontSize = 13.sp,
                            lineHeight = 20.sp
                        )
                    }
                }
            }
        }
    }

}
