/*
 * Lists a specimen's order and then its family as NameHeader rows, skipping a rank whose Chinese
 * and Latin names are both null or blank.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.SpecimenDetails

@Composable
fun ColumnScope.SectionCardContent(s: SpecimenDetails) {
    val orderChinese = s.orderChineseName
    val orderLatin = s.orderLatinName
    // One non-blank name is enough; a missing name shows as an empty string.
    if (!orderChinese.isNullOrBlank() || !orderLatin.isNullOrBlank()) {
        NameHeader("目", orderChinese.orEmpty(), orderLatin.orEmpty())
    }
    val familyChinese = s.familyChineseName
    val familyLatin = s.familyLatinName
    if (!familyChinese.isNullOrBlank() || !familyLatin.isNullOrBlank()) {
        // The 6 dp gap comes only with the family row, even when no order row precedes it.
        Spacer(Modifier.height(6.dp))
        NameHeader("科", s.familyChineseName.orEmpty(), s.familyLatinName ?: "")
    }
}
