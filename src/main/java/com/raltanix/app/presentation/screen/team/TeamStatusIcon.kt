/*
 * Composable 18 dp team icon whose tint reflects selection: the primary color when the dashboard
 * view model's selectedItem is non-null, and the inactive color otherwise. It has no content
 * description, so accessibility services treat it as decorative, and the enclosing button handles
 * the click.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

class TeamStatusIcon(private val vm: TeamDashboardViewModel) {
    @Composable
    operator fun invoke() {
        // Highlighted while a member is selected
        Icon(
            painterResource(R.drawable.ic_team_21),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (vm.selectedItem != null) ThemeColors.Primary else ThemeColors.Inactive
        )
    }
}
