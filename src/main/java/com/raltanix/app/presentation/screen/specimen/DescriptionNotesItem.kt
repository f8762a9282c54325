/*
 * Shows description and notes text in a full-width rounded card with the theme's card background,
 * padded 16dp sideways and 6dp vertically inside a lazy list item.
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
import com.raltanix.app.presentation.theme.ThemeColors.CardBackground

@Composable
internal fun LazyItemScope.DescriptionNotesItem(descText: String?, notesText: String?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The value notesCardContent builds from the two texts is called at once with the card's
        // content scope as its argument.
        notesCardContent(descText, notesText)(this)
    }
}
