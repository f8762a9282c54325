/*
 * Draws one specimen's content inside a card. On the left is a square thumbnail; on the right are
 * a header row, the names and a row of collection details. Every fixed text comes from the
 * CartStringSet passed in. The optional edit and delete callbacks decide which action buttons
 * appear, and the view-history button is always shown. Null or blank specimen fields fall back to
 * other fields or to placeholders instead of empty text.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.Specimen
import app.text.CartStringSet
import util.ComposeHelpers

class SpecimenCardContent2(
    private val specimen: Specimen,
    private val state: CartStringSet,
    private val onViewHistory: () -> Unit,
    private val onEdit: (() -> Unit)?,
    private val onDelete: (() -> Unit)?
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Neither cardScope nor changed is read. The whole layout is emitted through
     * ComposeHelpers.emit with only the composer.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) = ComposeHelpers.emit(composer) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A 52dp square with rounded corners and the surface colour as background. It
                // holds either the cropped image or the placeholder text.
                Box(
                    Modifier.size(52.dp).clip(RoundedCornerShape(8.dp)).background(ThemeColors.surface),
                    contentAlignment = Alignment.Center
                ) {
                    // A null image list and an empty one both give null here, so both show the
                    // placeholder.
                    val firstImage = specimen.images?.firstOrNull()
                    if (firstImage != null) {
                        // Prefer the thumbnail, fall back to the full image
                        val imageUrl = firstImage.thumbnail?.takeIf { it.isNotBlank() } ?: firstImage.imageUrl
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // This is the fixed fallback text shown when the specimen has no image.
                        Text("\ud83c\udf44", fontSize = 22.sp)
                    }
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) lets this column take all the width left after the 52dp box and the
                // 10dp spacer.
                Column(Modifier.weight(1f)) {
                    // SpaceBetween keeps the code and status chip on the left and pushes the
                    // action buttons to the right edge.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A null code shows a fixed dash placeholder, so the header row never
                            // collapses.
                            Text(
                                specimen.code ?: "\u2014",
                                color = ThemeColors.textPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.width(8.dp))
                            SpecimenStatusChip(specimen)
                        }
                        Row {
                            // The history button is always present. Edit and delete appear only
                            // when their callbacks are non-null, so passing null hides that
                            // button.
                            IconButton(onClick = onViewHistory, modifier = Modifier.size(28.dp)) {
                                ViewHistoryIconLambda(state)()
                            }
                            if (onEdit != null) {
                                IconButton(onClick = onEdit, modifier = Modifier.size(28.dp)) {
                                    EditIconLambda(state)()
                                }
                            }
                            if (onDelete != null) {
                                IconButton(onClick = onDelete, modifier = Modifier.size(28.dp)) {
                                    // The delete button draws the icon supplied by
                                    // TeamMenuIconLambda.
                                    TeamMenuIconLambda(state)()
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(2.dp))
                    // Name, then scientific name, then the generic placeholder
                    val displayName = specimen.chineseName?.takeIf { it.isNotBlank() }
                        ?: specimen.latinName?.takeIf { it.isNotBlank() }
                        ?: state.unnamedSpecimen
                    Text(
                        displayName,
                        color = ThemeColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The italic Latin line appears only when both names are non-blank. When
                    // chineseName is blank, the Latin name is already the title above, so it is
                    // not shown twice.
                    if (!specimen.latinName.isNullOrBlank() && !specimen.chineseName.isNullOrBlank()) {
                        Text(
                            specimen.latinName,
                            color = ThemeColors.textSecondary,
                            fontSize = 11.sp,
                            fontStyle = FontStyle.Italic,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(Modifier.height(3.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The collector name is followed by a separator dot. The dot is drawn even
                        // when no date follows it.
                        if (!specimen.collectorName.isNullOrBlank()) {
                            Text(specimen.collectorName, color = ThemeColors.textSecondary, fontSize = 11.sp)
                            Spacer(Modifier.width(6.dp))
                            Text("\u00b7", color = ThemeColors.textTertiary, fontSize = 11.sp)
                            Spacer(Modifier.width(6.dp))
                        }
                        // The date gets a small tinted icon from a drawable resource. take(10)
                        // keeps at most the first ten characters, so a longer timestamp string is
                        // cut short and a shorter one is shown whole.
                        if (!specimen.collectDate.isNullOrBlank()) {
                            Icon(
                                painterResource(2131165334),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                                tint = ThemeColors.textTertiary
                            )
                            Spacer(Modifier.width(2.dp))
                            Text(
                                specimen.collectDate.take(10),
                                color = ThemeColors.textTertiary,
                                fontSize = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
