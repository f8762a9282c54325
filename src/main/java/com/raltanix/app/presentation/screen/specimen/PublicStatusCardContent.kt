/*
 * Renders one row that shows and edits a public/private flag held in a MutableState owned by the
 * caller. The icon, its tint, the hint text and the switch all read isPublic.value. Flipping the
 * switch writes the new value back, and each of those parts then shows the new state on the next
 * recomposition. The label and hint strings come from the TextProvider, and the same flag picks
 * publicHint or privateHint. The class holds no state of its own beyond the two references it is
 * given.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Public
import app.text.TextProvider

class PublicStatusCardContent(
    private val isPublic: MutableState<Boolean>,
    private val strings: TextProvider
) {
    /**
     * A ColumnScope extension lambda, so it has to be invoked from within a column-scoped
     * container such as a card body.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and its tint follow the same flag as the switch: the Public icon with
                // Primary when on, the Lock icon with TextSecondary when off.
                Icon(
                    imageVector = if (isPublic.value) Icons.Filled.Public else Icons.Filled.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isPublic.value) ThemeColors.Primary else ThemeColors.TextSecondary
                )
                Spacer(Modifier.width(10.dp))
                Column {
                    // The label stays the same whatever the flag is; only the second line below it
                    // changes.
                    Text(
                        strings.publicLabel(),
                        color = ThemeColors.TextPrimary,
                        fontSize = 14.sp, fontWeight = FontWeight.Medium
                    )
                    // Description
                    Text(
                        if (isPublic.value)
                            strings.publicHint()
                        else strings.privateHint(),
                        color = ThemeColors.TextSecondary, fontSize = 12.sp
                    )
                }
            }
            // The switch shows whatever isPublic holds. If the caller resets that state, the
            // switch follows without any extra handling here.
            Switch(
                checked = isPublic.value,
                onCheckedChange = { isPublic.value = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ThemeColors.SwitchThumb,
                    checkedTrackColor = ThemeColors.Primary,
                    uncheckedThumbColor = ThemeColors.SwitchThumb,
                    uncheckedTrackColor = ThemeColors.SwitchTrackOff
                )
            )
        }
    }
}
