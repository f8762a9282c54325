/*
 * Renders a stateless header row for one species group: every value arrives as a parameter, and
 * the only output is onSelectGroup, called from the checkbox. isExpanded is read for both the
 * subtitle text and the trailing indicator, so the two always agree. isSelectionMode decides which
 * single trailing control is shown. The caller owns selection and expansion state and must pass
 * new values for the card to change.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.IconSecondary
import com.raltanix.app.presentation.theme.ThemeColors.SurfaceLight
import com.raltanix.app.presentation.theme.ThemeColors.TextPrimary
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import com.raltanix.app.presentation.theme.ThemeColors.TypeLabelBackground
import com.raltanix.app.presentation.theme.ThemeColors.TypeLabelText
import icons.CollapsedIndicator
import icons.ExpandedIndicator
import icons.ImagePlaceholder
import util.imageModel
import app.text.TextProvider

/**
 * Header card of a species group: thumbnail with type label, name with count badge,
 * and either a group checkbox (selection mode) or an expand indicator.
 */
@Composable
private fun SpeciesGroupCard(
    speciesName: String,
    count: Int,
    typeLabel: String,
    imageUrl: String?,
    textProvider: TextProvider,
    isExpanded: Boolean,
    canSelectGroup: Boolean,
    isGroupSelected: Boolean,
    isSelectionMode: Boolean,
    onSelectGroup: (Boolean) -> Unit
) {
    // No arguments are passed, so the card uses Material 3 default shape, colors and elevation,
    // and it has no click handler.
    Card {
        // Puts thumbnail, text column and trailing control on one line, centred vertically inside
        // 14 dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clip comes before background, so the light fill and everything drawn inside follow
            // the 8 dp rounded corners of the 52 dp square.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(SurfaceLight, RectangleShape)
            ) {
                // Null, empty and whitespace-only URLs all fall through to the placeholder, so
                // AsyncImage is not composed for them.
                if (!imageUrl.isNullOrBlank()) {
                    // Crop scales the image to cover the whole square and cuts off what overflows,
                    // so the thumbnail keeps its size whatever the image ratio.
                    AsyncImage(
                        model = imageModel(imageUrl),
                        contentDescription = speciesName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The placeholder keeps the species name as its content description, so
                        // the accessibility text is the same with or without an image.
                        Icon(
                            imageVector = ImagePlaceholder,
                            contentDescription = speciesName,
                            modifier = Modifier.size(22.dp),
                            tint = AccentColor
                        )
                    }
                }

                // Type label overlaid on the top-left corner of the thumbnail
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(2.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(TypeLabelBackground, RectangleShape)
                        .padding(horizontal = 3.dp, vertical = 1.dp)
                ) {
                    // At 8 sp and one line, a long label is ellipsized within the thumbnail's
                    // width instead of wrapping over the image.
                    Text(
                        text = typeLabel,
                        color = TypeLabelText,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the text column all the width left after the thumbnail, gap and
            // trailing control, so the checkbox or icon is never pushed out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The badge is measured first, and weight with fill = false lets the name
                    // shrink to its own width without taking more than the space that remains. A
                    // short name keeps the badge right next to it, and a long one is ellipsized
                    // instead of hiding the badge.
                    Text(
                        text = speciesName,
                        modifier = Modifier.weight(1f, fill = false),
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The count is shown as given, with no formatting or limit: a count of 12
                    // renders as ×12.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(AccentColor, RectangleShape)
                            .padding(horizontal = 7.dp, vertical = 2.dp)
                    ) {
                        Text(
                            text = "×$count",
                            color = SurfaceLight,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(modifier = Modifier.height(3.dp))
                // The subtitle uses the same two labels as the trailing icon's content
                // description.
                Text(
                    text = if (isExpanded) textProvider.expandedLabel() else textProvider.collapsedLabel(),
                    color = TextSecondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Selection mode swaps the expand indicator for a checkbox, so the two are never shown
            // together.
            if (isSelectionMode) {
                // The checkbox is controlled: its tick follows isGroupSelected, and a tap only
                // reports the new value through onSelectGroup. When canSelectGroup is false it
                // stays visible but disabled.
                Checkbox(
                    checked = isGroupSelected,
                    onCheckedChange = { onSelectGroup(it) },
                    enabled = canSelectGroup
                )
            } else {
                // The indicator only reflects isExpanded and has no click handler of its own.
                Icon(
                    imageVector = if (isExpanded) ExpandedIndicator else CollapsedIndicator,
                    contentDescription = if (isExpanded) textProvider.expandedLabel() else textProvider.collapsedLabel(),
                    modifier = Modifier.size(22.dp),
                    tint = IconSecondary
                )
            }
        }
    }
}
