/*
 * Draws the body of one specimen card inside a column: a 52dp thumbnail on the left, and beside it
 * a header row with the code, status chip and action buttons, then a name line, an optional italic
 * Latin-name line and a collector and location line. The class is a Function3 over ColumnScope,
 * Composer and Int, so it can be passed as the content lambda of an enclosing card. Every value
 * shown is read from the held specimen each time invoke runs. The edit and delete buttons exist
 * only when their callbacks are non-null, so callers hide them by passing null.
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
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3
import app.model.Specimen
import app.text.TextProvider
import util.ComposeHelpers

class SpecimenCardContent(
    private val specimen: Specimen,
    private val s: TextProvider,
    private val onViewHistory: () -> Unit,
    private val onEdit: (() -> Unit)?,
    private val onDelete: (() -> Unit)?
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, composer: Composer, p2: Int) = ComposeHelpers.emit(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 缩略图，无图片时显示占位 emoji
                Box(
                    modifier = Modifier.size(52.dp).clip(RoundedCornerShape(8.dp))
                        .background(ThemeColors.ThumbnailBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // Only the first image is used; a null images list and an empty list both
                    // reach the placeholder branch.
                    val img0 = specimen.images?.firstOrNull()
                    if (img0 != null) {
                        // The thumbnail URL is preferred, and blank counts as missing, so a
                        // thumbnail of "" with an imageUrl of "a.jpg" loads "a.jpg".
                        val model = img0.thumbnail?.takeIf { it.isNotBlank() } ?: img0.imageUrl
                        // Crop scaling fills the square so that images of any aspect ratio keep
                        // the 8dp rounded corners applied by the Box's clip.
                        coil.compose.AsyncImage(
                            model = model,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // This is reached only when there is no first image; the Box's
                        // contentAlignment centres it in the 52dp square.
                        Text(text = "\uD83C\uDF44", fontSize = 22.sp)
                    }
                }

                Spacer(modifier = Modifier.width(10.dp))

                // weight(1f) gives this column all the width left after the 52dp thumbnail and the
                // 10dp spacer, so the single-line texts below ellipsize instead of widening the
                // row.
                Column(modifier = Modifier.weight(1f)) {
                    // SpaceBetween keeps the code and chip group at the left and the action
                    // buttons at the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A null codeValue renders as "—", while a blank but non-null code is
                            // shown as it is.
                            Text(
                                (specimen.codeValue ?: "—"),
                                color = ThemeColors.TextPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            SpecimenStatusChip(specimen)
                        }

                        Row {
                            // The history button is always present, whereas the edit and delete
                            // buttons depend on their callbacks.
                            IconButton(onClick = onViewHistory, modifier = Modifier.size(28.dp)) {
                                ViewHistoryIconLambda(s)()
                            }
                            // A null callback omits the button entirely rather than disabling it,
                            // so the remaining buttons close up; each is 28dp to keep the header
                            // row short.
                            if (onEdit != null) IconButton(onClick = onEdit, modifier = Modifier.size(28.dp)) {
                                EditIconLambda(s)()
                            }
                            if (onDelete != null) IconButton(onClick = onDelete, modifier = Modifier.size(28.dp)) {
                                TeamMenuIconLambda(s)()
                            }
                        }
                    }

                        Spacer(modifier = Modifier.height(2.dp))

                        // 中文名（优先），否则拉丁名
                        val nameDisplay = (specimen.chineseName?.takeIf { it.isNotBlank() })
                            ?: specimen.latinNameValue?.takeIf { it.isNotBlank() }
                        // nameDisplay takes chineseName, otherwise latinNameValue, with blank
                        // counting as absent; if both are absent, the unnamedSpecimen() text is
                        // shown.
                        Text(
                            text = nameDisplay ?: s.unnamedSpecimen(),
                            color = ThemeColors.TextPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // 拉丁名（仅在有中文名时单独一行，斜体）
                        val latin = specimen.latinNameValue
                        // Both checks are needed. With only a Latin name, that name is already the
                        // main line above, so it is not repeated. For example, a null chineseName
                        // with latin "Amanita" shows "Amanita" once.
                        if (!latin.isNullOrBlank() && !specimen.chineseName.isNullOrBlank()) {
                            Text(
                                text = latin,
                                fontSize = 11.sp,
                                color = ThemeColors.LatinNameText,
                                fontStyle = FontStyle.Italic,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }

                        Spacer(modifier = Modifier.height(3.dp))

                    // Collector and location share this row, and the "·" separator with its two
                    // 6dp spacers is drawn inside the collector branch.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // 採集人（採集人與地點同一行，用「·」連接）
                        val collector = specimen.collectorName
                        if (!collector.isNullOrBlank()) {
                            Text(
                                text = collector,
                                fontSize = 11.sp,
                                color = ThemeColors.CollectorText
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = "·",
                                fontSize = 11.sp,
                                color = ThemeColors.TextSecondary
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                        }

                        // 採集地點（與採集人同一行，前置地點圖標）
                        val loc = specimen.collectLocationValue
                        if (!loc.isNullOrBlank()) {
                            // The 10dp icon is tinted like the location text and appears only with
                            // a non-blank location.
                            Icon(
                                painter = painterResource(2131165334),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                                tint = ThemeColors.TextSecondary
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            // take(10) keeps the first 10 characters without adding an ellipsis,
                            // so a 14-character location shows only its first 10.
                            Text(
                                text = loc.take(10),
                                fontSize = 11.sp,
                                color = ThemeColors.TextSecondary,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
