/*
 * Wraps the notice row from TeamCardContent3 in a full-width, rounded Card with a one-dp border
 * and low elevation. It returns the card as a lambda shaped for LazyColumn item content. The text
 * provider is passed through unchanged to the row builder.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
private fun TeamCardWrapper(
    s: TextProvider
): @Composable (LazyItemScope) -> Unit = {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(ThemeColors.CardBackground), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp), border = BorderStroke(1.dp, ThemeColors.Surface), content = TeamCardContent3(s))
}
