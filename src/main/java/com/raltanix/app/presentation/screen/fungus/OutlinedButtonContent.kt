/*
 * Button body laid out as a row: a 14dp camera icon, a 4dp gap, then a medium-weight 12sp label
 * from the provider. Because it is a RowScope extension, it can only be called inside a Row-based
 * content lambda, such as a button's content.
 */
package com.raltanix.app.presentation.screen.fungus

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
import app.text.TextProvider

/**
 * 描边按钮内容：图标 + 文字。
 */
@Composable
fun RowScope.OutlinedButtonContent(
    s: TextProvider
) {
    // The icon is decorative and the label carries the meaning, so no content description is set.
    Icon(
        painter = painterResource(R.drawable.camera_fill),
        contentDescription = null,
        modifier = Modifier.size(14.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = s.outlinedButtonText(),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}
