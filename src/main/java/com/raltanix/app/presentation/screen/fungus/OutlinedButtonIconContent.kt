/*
 * Fills an outlined button's row: an 18 dp fungus icon, a 6 dp gap, then a 14 sp medium-weight
 * label from the text provider.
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
 * The RowScope receiver means it can only be called from a Row-style slot, such as a button's
 * content lambda.
 */
@Composable
internal fun RowScope.OutlinedButtonIconContent(textProvider: TextProvider) {
    // Because contentDescription is null, accessibility services skip the icon and read only the
    // label beside it.
    Icon(
        painter = painterResource(R.drawable.ic_fungus),
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = textProvider.outlinedButtonText(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
