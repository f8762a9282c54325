/*
 * Fills a row-based button with an image-add icon and a localized label, placed 4 dp apart and
 * both tinted with the action text color.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun RowScope.TextButtonContent2(
    s: TextProvider
) {
    // The icon has no content description because the text label next to it already names the
    // action for accessibility services.
    Icon(
        painter = painterResource(R.drawable.ic_lucide_image_plus),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = ThemeColors.ActionText
    )
    Spacer(Modifier.width(4.dp))
    Text(s.addImage(), fontSize = 13.sp, color = ThemeColors.ActionText)
}
