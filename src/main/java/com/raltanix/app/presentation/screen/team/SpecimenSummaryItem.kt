/*
 * Draws the specimen section header as one full-width row: a clipboard icon, the overview title,
 * and a total-count label pushed to the far end. The total comes from the caller and is not
 * computed here.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TeamScreenState

internal class SpecimenSummaryItem(
    private val specimenState: TeamScreenState,
    private val totalSpecimenCount: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description marks the icon as decorative, so the title text carries
            // the meaning for screen readers.
            Icon(painterResource(R.drawable.ic_clipboard), null, modifier = Modifier.size(18.dp), tint = ThemeColors.TeamIconTint)
            Spacer(Modifier.width(8.dp))
            Text(specimenState.specimenOverviewTitle(), color = ThemeColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // The weighted spacer takes all leftover width, which pushes the count label against
            // the right edge.
            Spacer(Modifier.weight(1f))
            // The label and number are joined with one space; a label of "Total" and a count of 12
            // give "Total 12".
            Text(specimenState.totalLabel() + " " + totalSpecimenCount, color = ThemeColors.TextSecondary, fontSize = 12.sp)
        }
    }
}
