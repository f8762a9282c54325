/*
 * Renders a specimen section inside a lazy list item: a semibold title from the TextProvider, an
 * 8dp gap, then a full-width rounded card. The card's body is handed to SpecimenCardContent with
 * the same texts and specimen.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.TradeSpecimen
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * The specimen is used only to build the card content. The title comes solely from texts, so it is
 * the same for every specimen.
 */
class TradeOrderItemContent2(
    private val texts: TextProvider,
    private val specimen: TradeSpecimen,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Text(
            texts.specimenSectionTitle(),
            color = ThemeColors.headingText,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))

        // Specimen card
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
            content = SpecimenCardContent(texts, specimen)
        )
    }
}
