/*
 * Wraps a specimen's info card in a full-width, rounded Material3 card so it can be shown as a
 * lazy list item. The LazyItemScope receiver on the callable means it can only be invoked inside a
 * lazy list item block. The four constructor values are passed through unchanged to
 * SpecimenInfoCardContent, which draws the content inside the card.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.SpecimenDetails
import com.raltanix.app.presentation.theme.ThemeColors

class SpecimenCardItemContent(
    private val identState: Int,
    private val specimen: SpecimenDetails,
    private val isPublicView: Boolean,
    private val collectorName: String
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The padding sits outside the card, so two adjacent cards end up 20 dp apart (10 dp below
        // one plus 10 dp above the next).
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = ThemeColors.cardBackground
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            border = null
        ) {
            SpecimenInfoCardContent(identState, specimen, isPublicView, collectorName)
        }
    }
}
