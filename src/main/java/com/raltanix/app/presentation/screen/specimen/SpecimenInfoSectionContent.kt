/*
 * Renders the storage section of a specimen. The header item wraps a titled section card, and its
 * body lists label and value rows. Values that are null or blank are dropped, so the card may hold
 * two rows, one row or none.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Specimen
import app.text.LocalStrings
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Emits rows into the caller's column, which handles their vertical stacking.
 */
@Composable
private fun ColumnScope.SpecimenInfoSectionContent(specimen: Specimen) {
    // Order is fixed: storage area first, then museum number. For example, a storage area of " "
    // with museum number "A12" gives a single A12 row and no spacer.
    listOfNotNull(
        specimen.storageAreaValue?.takeIf { it.isNotBlank() }?.let { "存放区域" to it },
        specimen.museumNumberValue?.takeIf { it.isNotBlank() }?.let { "标本馆编号" to it },
    ).forEachIndexed { index, (label, value) ->
        if (index > 0) Spacer(Modifier.height(6.dp))
        // The fixed 72 dp label width keeps values aligned across rows.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.width(72.dp),
                color = ThemeColors.labelColor,
                fontSize = 12.sp
            )
            Text(
                text = value,
                color = if (label == "交易状态") ThemeColors.statusColor else ThemeColors.valueColor,
                fontSize = 13.sp,
                fontWeight = if (label == "交易状态") FontWeight.Bold else FontWeight.Medium
            )
        }
    }
}

/** The storage section: museum number and storage area. */
@Composable
internal fun LazyItemScope.SpecimenListHeaderItem(specimen: Specimen) {
    // The title comes from the current localized strings.
    SectionCard(title = LocalStrings.current.museumStorageTitle()) { SpecimenInfoSectionContent(specimen) }
}
