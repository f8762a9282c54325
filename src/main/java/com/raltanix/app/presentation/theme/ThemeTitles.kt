/*
 * Draws screen titles in one fixed style: bold, single-line text in a ThemeColors color, sized by
 * TitleSize in sp and cut with an ellipsis when too long.
 */
package com.raltanix.app.presentation.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ThemeTitles {
    val TitleSize = 24f

    @Composable
    fun TitleText(
        title: String,
        modifier: Modifier = Modifier,
    ) {
        Text(
            text = title,
            modifier = modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
            color = ThemeColors.insuranceContractStatusDark,
            fontSize = TitleSize.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
