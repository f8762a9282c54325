/*
 * Draws fungus records for the search list. FungusCard puts FungusInfoCard inside a tappable card
 * and takes its title from fungusDisplayName. The status text and chip colour both come from the
 * record's safety fields. The chip, badge, placeholder and unknown-toxin pieces are small building
 * blocks, and every chip goes through the private Chip so all of them share one style.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Fungus
import app.model.MushroomEdibility
import app.text.LocalStrings
import com.raltanix.app.presentation.theme.ThemeColors

// The fungus list's card and chips, which their fragments call and the first commit lacks.

/** One search result: FungusInfoCard's name, names and safety chips in a tappable card. */
@Composable
fun FungusCard(fungus: Fungus, onClick: () -> Unit) {
    val s = LocalStrings.current
    // The Chinese name is used when it is non-blank, else the Latin name, else empty text.
    val name = fungusDisplayName(fungus, currentComposer)
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
    ) {
        // The info card is invoked directly inside the card's column, with the display name, the
        // Latin name (or empty text) and the habitat.
        FungusInfoCard(name, fungus.latinName.orEmpty(), fungus, fungus.habitat, s).invoke(this, currentComposer, 0)
    }
}

/**
 * For example, a chineseName of " " with a latinName of "Amanita" gives "Amanita", and both
 * missing give empty text.
 */
@Suppress("UNUSED_PARAMETER")
fun fungusDisplayName(fungus: Fungus, composer: Composer): String =
    fungus.chineseName?.takeIf { it.isNotBlank() } ?: fungus.latinName.orEmpty()

/** The safety wording the record carries: its profile's label, else its edibility or toxicity text. */
fun resolveStatusText(fungus: Fungus): String =
    listOfNotNull(fungus.safetyProfile?.primaryLabel, fungus.safetyPrimaryLabel, fungus.edibility, fungus.toxicity)
        .firstOrNull { it.isNotBlank() }.orEmpty()

/**
 * Deadly and toxic records are drawn in the danger colour, and edible or medicinal ones in the
 * primary colour. Any other classification falls to the secondary text colour.
 */
private fun safetyColor(fungus: Fungus): Color = when (fungus.classifySafety()) {
    MushroomEdibility.DEADLY, MushroomEdibility.TOXIC -> ThemeColors.Danger
    MushroomEdibility.EDIBLE, MushroomEdibility.EDIBLE_MEDICINAL, MushroomEdibility.MEDICINAL -> ThemeColors.Primary
    else -> ThemeColors.TextSecondary
}

/**
 * The background is the text colour at 12% alpha, so each chip's fill follows its text colour. It
 * is limited to one line.
 */
@Composable
private fun Chip(text: String, color: Color) {
    Text(
        text,
        Modifier.background(color.copy(alpha = 0.12f), RoundedCornerShape(10.dp)).padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontSize = 11.sp,
        maxLines = 1,
    )
}

@Composable
fun InfoChip(label: String, value: String) = Chip("$label $value", ThemeColors.TextSecondary)

/**
 * Nothing is drawn when none of the safety fields has non-blank text.
 */
@Composable
fun StatusChip(fungus: Fungus) {
    val text = resolveStatusText(fungus)
    if (text.isNotBlank()) Chip(text, safetyColor(fungus))
}

/**
 * This overload always uses the primary colour, whatever the record's safety.
 */
@Composable
fun StatusChip(label: String, value: String) = Chip("$label $value", ThemeColors.Primary)

@Composable
fun AliasChip(text: String) = Chip(text, ThemeColors.TextSecondary)

/**
 * Returns before drawing when toxicity is null or blank.
 */
@Composable
fun ToxicityChip(fungus: Fungus) {
    val text = fungus.toxicity?.takeIf { it.isNotBlank() } ?: return
    Chip(text, safetyColor(fungus))
}

/** A round badge with the name's first character. */
@Composable
fun InitialBadge(name: String, modifier: Modifier = Modifier) {
    // An empty name gives an empty take(1), which leaves a plain tinted circle.
    Box(modifier.size(40.dp).background(ThemeColors.Primary.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
        Text(name.take(1), color = ThemeColors.Primary, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun FungusAvatar(name: String) = InitialBadge(name)

/** A grey placeholder row shown while results load. */
@Composable
fun SkeletonLoader() {
    // It uses the same padding and 14 dp corner radius as FungusCard, so the placeholder rows line
    // up with the real cards that replace them.
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).height(72.dp).background(ThemeColors.Border, RoundedCornerShape(14.dp)))
}

/** A card for a record whose toxin is not known: its title and a hint. */
@Composable
fun UnknownToxinCard(title: String, hint: String, modifier: Modifier = Modifier) {
    // The caller's modifier sets the size and placement; the card adds only its colours.
    Card(modifier, colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground)) {
        Column(Modifier.padding(12.dp)) {
            Text(title, color = ThemeColors.TextPrimary, fontWeight = FontWeight.SemiBold)
            Text(hint, color = ThemeColors.TextSecondary, fontSize = 12.sp)
        }
    }
}
