/*
 * Shows a decorative image as a square, padded, rounded tile that spans the full width.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R

internal object HomeLogoItem {
    /**
     * Modifier order matters: aspectRatio(1f) makes the full width square before padding is
     * applied, so on a 360dp-wide row the clipped image area is 328 by 344dp. Fit keeps the whole
     * picture inside that area.
     */
    @Composable
    operator fun invoke() = Image(
        painter = painterResource(R.drawable.great_img),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(16.dp, 8.dp)
            .clip( RoundedCornerShape(12.dp) ),
        contentScale = ContentScale.Fit,
    )
}
