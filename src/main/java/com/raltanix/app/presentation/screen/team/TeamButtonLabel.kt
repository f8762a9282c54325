/*
 * Draws a search button's label inside a row, putting a small primary-colored spinner before the
 * text while the view model reports a search in progress.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun RowScope.TeamButtonLabel(s: TextProvider, vm: TeamDashboardViewModel) {
    // The 18 dp spinner and 8 dp gap appear only while isSearching is true, so the text shifts
    // right during a search.
    if (vm.isSearching) {
        CircularProgressIndicator(modifier = Modifier.size(18.dp), color = ThemeColors.primary, strokeWidth = 2.dp)
        Spacer(Modifier.width(8.dp))
    }
    Text(s.searchButtonLabel, color = ThemeColors.primary, fontSize = 13.sp)
}
