/*
 * Composable confirm-button content that switches on the search view model's loading flag. It
 * shows a small spinner while a request runs and the confirm text in the primary color otherwise.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class TeamLoadingOrTextContent(
    private val s: TextProvider,
    private val vm: TeamSearchViewModel
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // TeamSubmitAction sets this flag to true when it starts an invite, and
        // DismissAndClearAction sets it back to false. The spinner is 16 dp with a 2 dp stroke so
        // it stays small inside the row.
        if (vm.loading.value) {
            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(s.confirm, color = ThemeColors.Primary)
        }
    }
}
