/*
 * Lazy-list item that draws an 80 dp rounded, bordered add-image tile. Tapping it hands the
 * injected launcher to PickImageAction2, which opens the picker for any image type. Because the
 * launcher returns a list of Uris, the chosen images go to the callback that registered the
 * launcher, not to this item. The LazyItemScope parameter is not used.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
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

/**
 * 选择图片项
 */
internal class ImagePickerItem(private val imagePickerLauncher: ManagedActivityResultLauncher<String, List<Uri>>, private val s: TextProvider) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Box(
            Modifier.size(80.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.5.dp, ThemeColors.borderColor, RoundedCornerShape(8.dp))
                .clickable(onClick = PickImageAction2(imagePickerLauncher)),
            contentAlignment = Alignment.Center
        ) {
            // The icon and caption are stacked 4 dp apart and centred. Both use the hint colour,
            // and the same text49 string serves as the caption and as the icon's content
            // description.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painterResource(R.drawable.icon_add), s.text49(), Modifier.size(28.dp), ThemeColors.textHint)
                Text(s.text49(), color = ThemeColors.textHint, fontSize = 11.sp)
            }
        }
    }
}
