/*
 * Draws the inside of a filter button row. While generation is in progress it shows a small white
 * spinner with a bold generating label. Otherwise it shows a filter icon with a bold label whose
 * wording depends on whether a filter is active. The RowScope receiver is unused, and all inputs
 * come from the values captured at construction.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

// --- FILTER BUTTON CONTENT ---
class FilterButtonContent(
    private val isGeneratingState: MutableState<Boolean>,
    private val s: TextProvider,
    private val hasActiveFilter: Boolean
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(buttonScope: RowScope) {
        // The Boolean that isGenerating derives from isGeneratingState alone picks which of the
        // two layouts is drawn.
        val isGenerating = isGenerating(isGeneratingState)
        if (isGenerating) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp), color = ThemeColors.White, strokeWidth = 2.dp
            )
            // The spinner branch uses a 10dp gap, wider than the 8dp gap after the icon.
            Spacer(Modifier.width(10.dp))
            Text(
                s.generatingLabel(),
                fontWeight = FontWeight.Bold
            )
        } else {
            // The icon has a null content description, so the label beside it carries the meaning.
            // It keeps the default tint, unlike the spinner, which is set to White.
            Icon(
                painterResource(R.drawable.ic_filter), null,
                Modifier.size(18.dp)
            )
            Spacer(Modifier.width(8.dp))
            // hasActiveFilter changes only the label wording, not the icon.
            Text(
                text = if (hasActiveFilter) s.filterActiveLabel() else s.filterLabel(),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
