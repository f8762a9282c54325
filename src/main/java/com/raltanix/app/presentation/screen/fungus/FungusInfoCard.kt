/*
 * Draws a fungus summary card as a composable lambda over a ColumnScope. An avatar sits on the
 * left, and a weighted column takes the rest of the row. That column holds the name, an optional
 * subtitle, a scrollable row of taxonomy chips, a scrollable row with the status chip and alias
 * chips, and an optional ecology snippet. All data comes from the constructor, and chip labels are
 * read from the text provider. The status text is resolved before the alias row is built so that
 * aliases repeating it can be filtered out.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.TextPrimary
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import app.model.Fungus
import app.text.CartStringSet
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/**
 * The scope and changed arguments of invoke are not read, so the card's content depends only on
 * these constructor values.
 */
class FungusInfoCard(
    private val primaryName: String,
    private val subtitle: String,
    private val fungus: Fungus,
    private val ecologySnippet: String?,
    s: CartStringSet,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Stores the string set under its TextProvider type; this assignment compiles only because
     * CartStringSet is a TextProvider. The chip labels below are read through it.
     */
    private val s: TextProvider = s
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) {
            val modifier = Modifier.padding(14.dp)
            Row(modifier = modifier) {
                FungusAvatar(primaryName)
                Spacer(modifier = Modifier.width(14.dp))
                // weight(1f) gives this column all the row width left after the avatar and the
                // 14dp spacer, so long text wraps or ellipsizes instead of pushing the avatar out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = primaryName,
                        color = TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // A blank or empty subtitle drops both the Text and its 2dp spacer, so no gap
                    // is left under the name.
                    if (subtitle.isNotBlank()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = subtitle,
                            color = TextSecondary,
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Each chip row has its own remembered scroll state, so chips wider than the
                    // card can be scrolled sideways rather than clipped; chips are spaced 6dp
                    // apart.
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Each taxonomy chip appears only when its field is non-null and not
                        // blank, in a fixed order: Chinese family, family, Chinese order. If all
                        // three are missing, the row is empty but the spacers around it stay.
                        fungus.familyChinese?.takeIf { it.isNotBlank() }?.let { InfoChip(s.familyChineseLabel(), it) }
                        fungus.family?.takeIf { it.isNotBlank() }?.let { InfoChip(s.familyLabel(), it) }
                        fungus.orderChineseName?.takeIf { it.isNotBlank() }?.let { InfoChip(s.orderChineseLabel(), it) }
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // This is computed outside the row because the alias filter below compares
                    // against it.
                    val resolved = resolveStatusText(fungus)
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        StatusChip(fungus)
                        // Names that only repeat the status text (ignoring whitespace) are not shown again.
                        val normalized = resolved.filterNot { it.isWhitespace() }
                        // At most two candidates, common name first. The check against the common
                        // name compares the strings exactly, but the check against the status text
                        // ignores whitespace. For example, with status "Edible" and commonName
                        // "Edi ble", the common name is dropped. With commonName "Morel" and
                        // altChineseNames "Mo rel", both are kept.
                        val list = listOfNotNull(
                            fungus.commonName?.takeIf { it.isNotBlank() },
                            fungus.altChineseNames?.takeIf {
                                // The other names are skipped when they equal the common name,
                                // so the same name never gets two chips.
                                it.isNotBlank() && it != fungus.commonName
                            }
                        ).filter { name -> name.filterNot { it.isWhitespace() } != normalized }
                        // Alias chips follow the status chip in list order.
                        list.forEach { text ->
                            AliasChip(text)
                        }
                    }
                    // Only null hides the snippet. An empty or blank string still adds the 6dp
                    // spacer and an empty two-line Text.
                    if (ecologySnippet != null) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = ecologySnippet,
                            color = TextSecondary,
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }
}
