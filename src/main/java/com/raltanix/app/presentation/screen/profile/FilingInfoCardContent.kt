/*
 * Draws the filing-information block of a card: a full-width column, padded 20 dp at the sides and
 * 12 dp at top and bottom, holding a heading above the link button. It is declared on ColumnScope,
 * so it can only be called inside a Column, as filingInfoLambda does.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.component.IcpLinkButton
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun ColumnScope.FilingInfoCardContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 12.dp,
                end = 20.dp,
                bottom = 12.dp
            )
    ) {
        Text(
            text = "备案信息",
            color = ThemeColors.HeadingText,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Alignment.Start keeps the button at the left edge of the full-width inner column, and 13
        // sp sets it smaller than the 16 sp heading.
        IcpLinkButton(
            modifier = Modifier.align(Alignment.Start),
            fontSize = 13.sp
        )
    }
}
