package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import com.raltanix.app.presentation.theme.ThemeColors.TextPrimary
import com.raltanix.app.presentation.theme.ThemeColors.TextSecondary
import app.model.TradeSpecimen
import app.text.TradeScreenState

/**
 * Row card for one traded specimen, with a status icon, a name, an optional Latin name and a
 * trailing icon.
 */
class SpecimenCard(private val state: TradeScreenState, private val specimen: TradeSpecimen) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The leading icon has a null content description, so accessibility services skip it.
            // The trailing icon takes its description from state.
            Icon(painter = painterResource(R.drawable.status_ok), contentDescription = null, modifier = Modifier.size(36.dp), tint = Primary)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column the row's leftover width, which pushes the trailing
            // icon to the end.
            Column(modifier = Modifier.weight(1f)) {
                // Falls back to the Latin name, then to a generic label
                val specimenDisplayName2 = specimen.chineseName ?: (specimen.latinName ?: state.specimenFallbackName)
                Text(text = specimenDisplayName2, color = TextPrimary, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
                // Copied to a local so the null check smart-casts. With no Chinese name, the Latin
                // name appears twice, e.g. title "X" and subtitle "X".
                val specimenDeviceId = specimen.latinName
                if (specimenDeviceId != null) {
                    Text(text = specimenDeviceId, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
            Icon(painter = painterResource(R.drawable.ic_check), contentDescription = state.trailingIconDescription, modifier = Modifier.size(18.dp), tint = TextSecondary)
        }
    }
}
