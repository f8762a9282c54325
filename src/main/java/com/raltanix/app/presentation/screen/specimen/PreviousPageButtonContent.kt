/*
 * Draws the 24 dp previous-page chevron. It is tinted AccentColor when vm.page is above 1 and uses
 * the theme's disabled colour on page 1.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun PreviousPageButtonContent(vm: MySpecimensViewModel) {
    Icon(
        painterResource(R.drawable.chevron_left),
        "上一页",
        Modifier.size(24.dp),
        if (vm.page > 1) AccentColor else ThemeColors.DisabledContent
    )
}
