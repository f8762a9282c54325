/*
 * Builds the body of the update dialog from an UpdateInfo. The description always shows, and a
 * fixed warning line in ThemeColors.Warning is added beneath it only when forceUpdate is true.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.presentation.theme.ThemeColors

internal class ForceUpdateContent(
    private val info: UpdateInfo
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(info.description)
            // This check matches UpdateDialogContent2, which drops the later button in the same
            // case, so a forced update shows the warning and offers no dismiss button.
            if (info.forceUpdate) {
                // An 8 dp gap keeps the warning apart from the description.
                Spacer(Modifier.height(8.dp))
                Text(
                    "此版本为强制更新，请尽快升级。",
                    color = ThemeColors.Warning,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
