/*
 * Wraps the modification-history section of a lazy list item in a full-width white card with
 * rounded corners and light elevation. All state comes from the caller and is passed unchanged to
 * ModificationHistoryContent, whose content is then drawn inside the card.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.SpecimenHistory

@Composable
fun LazyItemScope.HistorySectionItem(
    showHistory: MutableState<Boolean>,
    id: Int,
    scope: CoroutineScope,
    historyLoading: MutableState<Boolean>,
    historyList: MutableState<List<SpecimenHistory>>,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // The content function runs with the card's column scope as its receiver, so the history
        // composables lay out inside the card.
        ModificationHistoryContent(
            showHistory = showHistory, specimenId = id,
            scope = scope, historyLoading = historyLoading,
            historyList = historyList,
        ).content(this)
    }
}
