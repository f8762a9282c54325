/*
 * Draws the body of a feature card: an optional background image sits behind a row with a rounded
 * icon tile and a title over a description. The outer Box sizes itself to its content's minimum
 * intrinsic height, and the image layer only fills that space. The text row therefore decides how
 * tall the card is.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import com.raltanix.app.presentation.theme.ThemeColors

internal class FeatureCardContent(
    private val backgroundImage: Int?,
    private val icon: String,
    private val title: String,
    private val description: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // IntrinsicSize.Min gives this Box the height the Row needs. Without it, the image layer
        // below would have no bounded height to match.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            contentAlignment = Alignment.TopStart
        ) {
            // With a null resource nothing is drawn behind the row. Children of a Box are drawn in
            // order, so this image always sits beneath the icon and text.
            backgroundImage?.let { bgRes ->
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The image is fixed at 200dp and centered in the padded area. It is cropped
                    // to that square, and the parent's size clips nothing here, so on a short card
                    // it can extend past the text area.
                    Image(
                        painter = painterResource(bgRes),
                        contentDescription = null,
                        modifier = Modifier.size(200.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The horizontal layout leaves 16dp padding on each side, a 48dp icon tile and a 12dp
            // spacer. On a 360dp-wide card, the text column gets 360 − 32 − 60 = 268dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon string is drawn as 24sp text, centered on a 48dp tile with 12dp rounded
                // corners.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(ThemeColors.iconBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = icon, fontSize = 24.sp)
                }
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) lets this column take all the row width left after the icon and
                // spacer, so long titles and descriptions wrap instead of pushing the row wider.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = titleColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = description,
                        color = descriptionColor,
                        fontSize = 12.sp,
                        lineHeight = 18.sp
                    )
                }
            }
        }
    }
}
