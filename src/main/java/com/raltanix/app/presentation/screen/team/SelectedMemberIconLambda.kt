/*
 * Draws an 18 dp person icon whose tint shows whether a member is selected.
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

internal class SelectedMemberIconLambda(private val selectedMemberId: Int?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any non-null id, including 0, counts as selected and gets the primary tint; only null
        // falls back to the inactive tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_person),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (selectedMemberId != null) ThemeColors.Primary else ThemeColors.InactiveTint
        )
    }
}
