/*
 * Shows a specimen as a lazy-list item inside a fixed-title SectionCard, whose content calls the
 * function that SectionCardRowsContent(specimen) returns.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.Specimen

@Composable
fun LazyItemScope.SpecimenInfoItem(specimen: Specimen) {
    SectionCard(
        title = "生态信息",
        content = { SectionCardRowsContent(specimen)(this) },
    )
}
