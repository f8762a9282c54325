/*
 * Draws a tappable square tile with a centred photo icon inside a lazy list item. Tapping it calls
 * the onTakePhoto callback given to the constructor.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

internal class ContinueCaptureItem(private val onTakePhoto: () -> Unit) {
    @Composable fun renderContinueItem(receiver: LazyItemScope) {
        with(receiver) {
            // Modifier order matters here. Clip comes first, so the later border, the rectangular
            // background and the click ripple are all cut to the 10dp rounded corners. Moving clip
            // after background would leave square corners showing.
            Box(modifier = Modifier.size(88.dp).clip(RoundedCornerShape(10.dp)).border(1.5.dp, ThemeColors.BorderColor, RoundedCornerShape(10.dp)).background(ThemeColors.SurfaceBackground, RectangleShape).clickable { onTakePhoto() }, contentAlignment = Alignment.Center) {
                Icon(painterResource(R.drawable.gxe_ic_photo_a), contentDescription = "继续拍照", modifier = Modifier.size(30.dp), tint = ThemeColors.IconTint)
            }
        }
    }
}
