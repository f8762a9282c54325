/*
 * Lazy-list item for one chosen image. It looks up the Uri by index in items and shows it as a
 * cropped, rounded 80 dp thumbnail, with a small circular remove badge at the top-right corner.
 * Tapping the badge runs RemoveSelectedUriAction, which removes that Uri from the shared
 * selectedUris state. The index is read from items, while the removal writes to selectedUris.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors
import icons.IconCatalog
import app.text.TextProvider

/**
 * 已选图片项
 */
internal class SelectedImageItem(
    private val items: List<Uri>, private val selectedUris: MutableState<List<Uri>>,
    private val s: TextProvider
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // The index must be a valid position in items, or this lookup throws.
        val uri = items[index]
        Box(Modifier.size(80.dp)) {
            // The thumbnail has no content description. Crop fills the square box by cutting off
            // the overflow of the longer side.
            AsyncImage(uri, null, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)))
            // The badge is moved 4 dp right and 4 dp up so it overhangs the thumbnail corner. The
            // circle clip comes before the click, so the ripple stays round.
            Box(Modifier.align(Alignment.TopEnd).offset(4.dp, (-4).dp).size(20.dp)
                .clip(CircleShape).background(ThemeColors.removeBadgeColor)
                .clickable(onClick = RemoveSelectedUriAction(uri, selectedUris)), contentAlignment = Alignment.Center) {
                Icon(IconCatalog.deleteIcon(), s.text498(), Modifier.size(12.dp), tint = ThemeColors.removeIconTint)
            }
        }
    }
}
