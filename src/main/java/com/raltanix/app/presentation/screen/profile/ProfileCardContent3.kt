/*
 * Lays out a profile card header inside a column, with a rounded icon tile on the left and a title
 * stacked over a subtitle on the right. Both strings come from the given text provider, and all
 * colors come from the theme object. It only draws: it holds no state and takes no callbacks.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.titleColor
import com.raltanix.app.presentation.theme.ThemeColors.buttonColor
import com.raltanix.app.presentation.theme.ThemeColors.labelColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun ColumnScope.ProfileCardContent3(s: TextProvider) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before background so the fill takes the 10dp rounded shape; the 22dp icon
        // centered in the 44dp tile leaves 11dp on each side.
        Box(
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(ThemeColors.iconBackground),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative
            // and skip it.
            Icon(
                painter = painterResource(R.drawable.icon_profile),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = titleColor
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all row width left after the 16dp padding on each side,
        // the 44dp tile and the 12dp spacer.
        Column(modifier = androidx.compose.ui.Modifier.weight(1f)) {
            // The title uses buttonColor rather than the titleColor that tints the icon, and is
            // bold at 15sp over a 12sp subtitle.
            Text(
                text = s.cardTitle(),
                color = buttonColor,
                fontSize = 15.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
            // The subtitle sits 2dp below the title in the label color.
            Text(
                text = s.cardSubtitle(),
                color = labelColor,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}
